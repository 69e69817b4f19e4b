/*
 * Binds view_title_con, a ConstraintLayout root with an ImageView btnBack and the TextViews
 * titleView and tvRightTitle. bind resolves the three children in order and then casts the root,
 * which also serves as vpTab, so both fields hold one ConstraintLayout. inflate delegates to bind.
 */
package com.draveno.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draveno.common.R;

public final class ViewTitleConBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView tvRightTitle;

  @NonNull
  public final ConstraintLayout vpTab;

  private ViewTitleConBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView titleView, @NonNull TextView tvRightTitle, @NonNull ConstraintLayout vpTab) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.titleView = titleView;
    this.tvRightTitle = tvRightTitle;
    this.vpTab = vpTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTitleConBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitleConBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false returns the new root and leaves attachment to addView, for which
    // parent must not be null.
    View root = inflater.inflate(R.layout.view_title_con, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTitleConBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before searching so that the first absent child is the one named by the
      // exception. Later children are not searched once one is missing.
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

      // A root that is not a ConstraintLayout throws ClassCastException here, after all three
      // lookups have passed.
      ConstraintLayout vpTab = (ConstraintLayout) rootView;

      return new ViewTitleConBinding((ConstraintLayout) rootView, btnBack, titleView, tvRightTitle,
          vpTab);
    }
    // With btn_back absent, the first break fires with id equal to R.id.btn_back, and its resource
    // name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
