/*
 * Connects HomeMessageViewProxy's list and content-container fields to the views with ids
 * recyclerView and vp_content_container under the given root. Either lookup throws if its view is
 * missing. unbind clears both fields and the target, and a second call throws
 * IllegalStateException because the target is already null.
 */
package com.draveno.main.view.proxy.home;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draveno.main.R;

public class HomeMessageViewProxy_ViewBinding implements Unbinder {
  private HomeMessageViewProxy target;

  @UiThread
  public HomeMessageViewProxy_ViewBinding(HomeMessageViewProxy target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mVpContentContainer = Utils.findRequiredViewAsType(source, R.id.vp_content_container, "field 'mVpContentContainer'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMessageViewProxy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mVpContentContainer = null;
  }
}
