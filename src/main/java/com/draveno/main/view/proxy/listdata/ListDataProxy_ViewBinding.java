/*
 * Binds the refresh view of a ListDataProxy layout to mRefreshView and throws if the layout lacks
 * it. unbind nulls that field, and a second unbind throws IllegalStateException.
 */
package com.draveno.main.view.proxy.listdata;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draveno.common.custom.refresh.RxRefreshView;
import com.draveno.detail.R;

public class ListDataProxy_ViewBinding implements Unbinder {
  private ListDataProxy target;

  public ListDataProxy_ViewBinding(ListDataProxy target, View source) {
    this.target = target;

    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'mRefreshView'", RxRefreshView.class);
  }

  @Override
  public void unbind() {
    ListDataProxy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshView = null;
  }
}
