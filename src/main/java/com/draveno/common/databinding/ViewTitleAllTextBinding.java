/*
 * Binds view_title_all_text, a FrameLayout root with three TextViews: btnBack, titleView and
 * tvRightTitle. bind requires all three, then stores the root both privately and as vpTab. inflate
 * only creates the tree and delegates to bind.
 */
package com.draveno.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draveno.common.R;

public final class ViewTitleAllTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView tvRightTitle;

  @NonNull
  public final FrameLayout vpTab;

  private ViewTitleAllTextBinding(@NonNull FrameLayout rootView, @NonNull TextView btnBack,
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
  public static ViewTitleAllTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitleAllTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the inflated root as the return value, and addView attaches it by
    // hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_title_all_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTitleAllTextBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btn_back, titleView, tv_right_title, setting id first so that a
    // break reports the first missing one. btnBack is typed TextView here, so a btn_back view of
    // another class fails the assignment with ClassCastException.
    missingId: {
      id = R.id.btn_back;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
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

      // vpTab is the root under another name, not a child.
      FrameLayout vpTab = (FrameLayout) rootView;

      return new ViewTitleAllTextBinding((FrameLayout) rootView, btnBack, titleView, tvRightTitle,
          vpTab);
    }
    // For example, if tv_right_title is absent, id still equals R.id.tv_right_title when control
    // lands here, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
