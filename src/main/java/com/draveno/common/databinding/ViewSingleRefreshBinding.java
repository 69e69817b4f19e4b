/*
 * Binds view_single_refresh, a layout made of a lone RxRefreshView root. inflate passes the new
 * tree to bind, which does no child lookups, only a null check and a cast. This leaves refreshView
 * and getRoot on one object.
 */
package com.draveno.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.draveno.common.R;
import com.draveno.common.custom.refresh.RxRefreshView;

public final class ViewSingleRefreshBinding implements ViewBinding {
  @NonNull
  private final RxRefreshView rootView;

  @NonNull
  public final RxRefreshView refreshView;

  private ViewSingleRefreshBinding(@NonNull RxRefreshView rootView,
      @NonNull RxRefreshView refreshView) {
    this.rootView = rootView;
    this.refreshView = refreshView;
  }

  @Override
  @NonNull
  public RxRefreshView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSingleRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSingleRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the root itself because attachToRoot is false. parent only supplies
    // layout params, and when attachToParent is true it must be non-null to receive the view.
    View root = inflater.inflate(R.layout.view_single_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSingleRefreshBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RxRefreshView refreshView = (RxRefreshView) rootView;

    return new ViewSingleRefreshBinding((RxRefreshView) rootView, refreshView);
  }
}
