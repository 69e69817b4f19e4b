/*
 * Binds view_title_touming, a FrameLayout root containing an ImageView btnBack and the TextViews
 * titleView and tvRightTitle. inflate produces the tree and passes it to bind, which demands all
 * three children before constructing the binding. vpTab is the root itself, so vpTab and getRoot
 * return the same view.
 */
package com.draveno.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draveno.common.R;

public final class ViewTitleToumingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView tvRightTitle;

  @NonNull
  public final FrameLayout vpTab;

  private ViewTitleToumingBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView titleView, @NonNull TextView tvRightTitle, @NonNull FrameLayout vpTab) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.titleView = titleView;
    this.tvRightTitle = tvRightTitle;
    this.vpTab = vpTab;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTitleToumingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitleToumingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the inflater hands back the new root. Attaching is left to
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_title_touming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTitleToumingBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in the order btn_back, titleView, tv_right_title, with id set first
    // each time so that a break carries the id of the first one missing.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_right_title;
      TextView tvRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTitle == null) {
        break missingId;
      }

      // This line is reached only when all three lookups succeeded; the cast throws
      // ClassCastException if the root is not a FrameLayout.
      FrameLayout vpTab = (FrameLayout) rootView;

      return new ViewTitleToumingBinding((FrameLayout) rootView, btnBack, titleView, tvRightTitle,
          vpTab);
    }
    // A missing titleView, say, leaves id at R.id.titleView and produces a message ending with its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
