/*
 * Connects HomeMainRecommendViewProxy's refresh view field to the RxRefreshView with id
 * refreshView under the given root, and clears it again on unbind. The lookup throws if that view
 * is missing. unbind drops both the field and the stored target, so a second unbind throws
 * IllegalStateException.
 */
package com.draveno.main.view.proxy.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draveno.common.custom.refresh.RxRefreshView;
import com.draveno.main.R;

public class HomeMainRecommendViewProxy_ViewBinding implements Unbinder {
  private HomeMainRecommendViewProxy target;

  @UiThread
  public HomeMainRecommendViewProxy_ViewBinding(HomeMainRecommendViewProxy target, View source) {
    this.target = target;

    target.mRxRefreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'mRxRefreshView'", RxRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMainRecommendViewProxy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRxRefreshView = null;
  }
}
