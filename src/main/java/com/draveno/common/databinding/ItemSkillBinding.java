/*
 * Gives typed access to the item_skill layout, whose single view is a CancleSelfRadioButton at the
 * root. inflate creates the view, optionally attaches it, then defers to bind; bind throws on null
 * and casts the view, so a mismatch between the layout's top view and this type fails at bind time
 * rather than later.
 */
package com.draveno.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.draveno.common.R;
import com.draveno.common.custom.CancleSelfRadioButton;

public final class ItemSkillBinding implements ViewBinding {
  @NonNull
  private final CancleSelfRadioButton rootView;

  private ItemSkillBinding(@NonNull CancleSelfRadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CancleSelfRadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false still uses parent for layout params; the explicit addView
    // below keeps attaching tied to attachToParent, which must not be true when parent is null.
    View root = inflater.inflate(R.layout.item_skill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkillBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a CancleSelfRadioButton.
    return new ItemSkillBinding((CancleSelfRadioButton) rootView);
  }
}
