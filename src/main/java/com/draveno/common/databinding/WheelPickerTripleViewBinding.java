/*
 * Binds the wheel_picker_triple_view layout, which has three TextWheelPickerView children: left,
 * middle and right. Unlike the other bindings, this one has no standalone inflate. The layout is
 * inflated straight into a required parent, and that parent is then bound as the root. So getRoot
 * returns the caller's container, and the three pickers are looked up among its descendants.
 */
package com.draveno.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draveno.common.R;
import com.draveno.common.widet.wheelpicker.core.TextWheelPickerView;

public final class WheelPickerTripleViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextWheelPickerView leftPicker;

  @NonNull
  public final TextWheelPickerView midPicker;

  @NonNull
  public final TextWheelPickerView rightPicker;

  private WheelPickerTripleViewBinding(@NonNull View rootView,
      @NonNull TextWheelPickerView leftPicker, @NonNull TextWheelPickerView midPicker,
      @NonNull TextWheelPickerView rightPicker) {
    this.rootView = rootView;
    this.leftPicker = leftPicker;
    this.midPicker = midPicker;
    this.rightPicker = rightPicker;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WheelPickerTripleViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory because the layout's views are placed into it directly. A null parent
    // fails at once with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. bind is then given the
    // parent, not the return value, so the pickers are searched for under the container.
    inflater.inflate(R.layout.wheel_picker_triple_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WheelPickerTripleViewBinding bind(@NonNull View rootView) {
    int id;
    // Pickers are checked in left, mid, right order. The first one missing ends the search, and
    // its ID is reported.
    missingId: {
      id = R.id.left_picker;
      TextWheelPickerView leftPicker = ViewBindings.findChildViewById(rootView, id);
      if (leftPicker == null) {
        break missingId;
      }

      id = R.id.mid_picker;
      TextWheelPickerView midPicker = ViewBindings.findChildViewById(rootView, id);
      if (midPicker == null) {
        break missingId;
      }

      id = R.id.right_picker;
      TextWheelPickerView rightPicker = ViewBindings.findChildViewById(rootView, id);
      if (rightPicker == null) {
        break missingId;
      }

      // No cast is applied, so any View can serve as the root here.
      return new WheelPickerTripleViewBinding(rootView, leftPicker, midPicker, rightPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
