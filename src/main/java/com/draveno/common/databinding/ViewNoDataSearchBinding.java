/*
 * Binds the view_no_data_search layout, whose root is one FrameLayout with no required children.
 * Both inflate overloads end in bind, which casts the root and stores it twice, so getRoot and
 * searchResultGroup return the same object.
 */
package com.draveno.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.draveno.common.R;

public final class ViewNoDataSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout searchResultGroup;

  private ViewNoDataSearchBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout searchResultGroup) {
    this.rootView = rootView;
    this.searchResultGroup = searchResultGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoDataSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoDataSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false applies the parent's layout params but still returns
    // the inflated view rather than the parent. The view is then added by hand, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_no_data_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoDataSearchBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout searchResultGroup = (FrameLayout) rootView;

    return new ViewNoDataSearchBinding((FrameLayout) rootView, searchResultGroup);
  }
}
