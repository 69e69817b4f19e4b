/*
 * Binds the wheel_picker_action_sheet_content layout, which has a LinearLayout root, a FrameLayout
 * container and a TextView confirm button. Both inflate overloads inflate the layout and hand the
 * root to bind. bind requires both children to be present before it builds the instance.
 */
package com.draveno.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draveno.common.R;

public final class WheelPickerActionSheetContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout containerView;

  @NonNull
  public final TextView okButton;

  private WheelPickerActionSheetContentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout containerView, @NonNull TextView okButton) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WheelPickerActionSheetContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WheelPickerActionSheetContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root that bind expects.
    // Attaching happens through addView only when requested, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.wheel_picker_action_sheet_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WheelPickerActionSheetContentBinding bind(@NonNull View rootView) {
    int id;
    // Checks container_view first and ok_button second, so when both are missing only
    // container_view is reported.
    missingId: {
      id = R.id.container_view;
      FrameLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.ok_button;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // The cast makes a non-LinearLayout root fail with ClassCastException instead of the
      // missing-view error.
      return new WheelPickerActionSheetContentBinding((LinearLayout) rootView, containerView,
          okButton);
    }
    // Only a break reaches here. id still holds the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
