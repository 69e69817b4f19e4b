/*
 * Wraps the simple_frame_layout layout, whose root FrameLayout is also exposed as container.
 * inflate creates the view and passes it to bind, which checks for null and stores the single
 * object under both names. Callers adding content to container are therefore adding it directly to
 * the root.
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

public final class SimpleFrameLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * References the root itself rather than a nested frame, so anything added here becomes a direct
   * child of getRoot.
   */
  @NonNull
  public final FrameLayout container;

  private SimpleFrameLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleFrameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleFrameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens below and only when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.simple_frame_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleFrameLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The named view is the root, so both constructor arguments are the same object; a
    // non-FrameLayout root throws ClassCastException.
    FrameLayout container = (FrameLayout) rootView;

    return new SimpleFrameLayoutBinding((FrameLayout) rootView, container);
  }
}
