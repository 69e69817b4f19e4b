/*
 * Wraps a layout whose only view is a CancleSelfRadioButton at the root. inflate builds that view
 * from item_skill_2, adds it to a parent when asked, and hands it to bind, which rejects null and
 * casts the view before wrapping it. There are no child lookups, so getRoot is the only way to
 * reach the button.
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

public final class ItemSkill2Binding implements ViewBinding {
  @NonNull
  private final CancleSelfRadioButton rootView;

  private ItemSkill2Binding(@NonNull CancleSelfRadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CancleSelfRadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkill2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkill2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag stops the inflater from attaching, so parent only supplies layout params
    // here; attaching happens below, and only when attachToParent is true, which also requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_skill_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkill2Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view that is not a CancleSelfRadioButton throws ClassCastException here.
    return new ItemSkill2Binding((CancleSelfRadioButton) rootView);
  }
}
