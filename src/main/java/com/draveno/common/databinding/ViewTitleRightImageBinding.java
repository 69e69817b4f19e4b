/*
 * Binds view_title_right_image, a FrameLayout root holding btnBack and imgTitleRight as ImageViews
 * plus titleView and tvRightTitle as TextViews. bind looks up the four children, casting the root
 * into flTab partway through, and builds the binding only if all of them are present. flTab and
 * getRoot therefore share one object. inflate just builds the tree for bind.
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

public final class ViewTitleRightImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final FrameLayout flTab;

  @NonNull
  public final ImageView imgTitleRight;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView tvRightTitle;

  private ViewTitleRightImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnBack,
      @NonNull FrameLayout flTab, @NonNull ImageView imgTitleRight, @NonNull TextView titleView,
      @NonNull TextView tvRightTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.flTab = flTab;
    this.imgTitleRight = imgTitleRight;
    this.titleView = titleView;
    this.tvRightTitle = tvRightTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTitleRightImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitleRightImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned rather than parent because attachToRoot is false. With
    // attachToParent true, parent must be non-null to receive it.
    View root = inflater.inflate(R.layout.view_title_right_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTitleRightImageBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so that, after a break, it names the first child not
    // found.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // The root cast sits between lookups. A root that is not a FrameLayout throws
      // ClassCastException once btn_back is found, but before img_title_right is searched.
      FrameLayout flTab = (FrameLayout) rootView;

      id = R.id.img_title_right;
      ImageView imgTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (imgTitleRight == null) {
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

      return new ViewTitleRightImageBinding((FrameLayout) rootView, btnBack, flTab, imgTitleRight,
          titleView, tvRightTitle);
    }
    // With img_title_right missing, id holds R.id.img_title_right here and its resource name
    // completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
