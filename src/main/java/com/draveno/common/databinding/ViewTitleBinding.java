/*
 * Binds view_title, a FrameLayout root holding an ImageView btnBack and the TextViews titleView
 * and tvRightTitle. inflate creates the tree, and bind checks each child in turn, building the
 * binding only when all three exist. vpTab and getRoot are the same FrameLayout.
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

public final class ViewTitleBinding implements ViewBinding {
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

  private ViewTitleBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnBack,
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
  public static ViewTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, comes back. Attaching is done
    // separately and needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each search so a break leaves it naming the missing child. btn_back must
      // resolve to an ImageView or the generic assignment throws ClassCastException.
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

      // The cast happens only after all three children are found, so a root of the wrong type is
      // reported after the lookups, not before.
      FrameLayout vpTab = (FrameLayout) rootView;

      return new ViewTitleBinding((FrameLayout) rootView, btnBack, titleView, tvRightTitle, vpTab);
    }
    // Resolves the remembered id to its name; a missing titleView, for instance, yields a message
    // ending in that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
