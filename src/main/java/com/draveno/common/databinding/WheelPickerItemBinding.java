/*
 * Binds the wheel_picker_item layout, whose root is itself the only bound view, a TextView. The
 * inflate overloads inflate the layout and pass the root to bind, which only casts the root and
 * performs no child lookups.
 */
package com.draveno.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.draveno.common.R;

public final class WheelPickerItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  private WheelPickerItemBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static WheelPickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WheelPickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wheel_picker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WheelPickerItemBinding bind(@NonNull View rootView) {
    // The root is the only view involved, so no ID lookup can fail. A null argument is reported as
    // an exception naming rootView instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }


    // text and rootView end up as the same TextView object. A root of any other type throws
    // ClassCastException here.
    TextView text = (TextView) rootView;

    return new WheelPickerItemBinding((TextView) rootView, text);
  }
}
