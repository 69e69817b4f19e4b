/*
 * Gives typed access to a layout whose top-level view is itself a TextView. Callers either inflate
 * the item_recly_single_textview layout, which passes the new view on to bind, or call bind on a
 * view they already hold. In both cases that one view is stored twice, as the root and as
 * textView.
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

public final class ItemReclySingleTextviewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView;

  private ItemReclySingleTextviewBinding(@NonNull TextView rootView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReclySingleTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReclySingleTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params from it, while false keeps the view
    // detached so that the attachToParent flag alone decides attaching; a true flag with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_recly_single_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReclySingleTextviewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the text view, so both fields reference the same object; a root of any other
    // type throws ClassCastException here.
    TextView textView = (TextView) rootView;

    return new ItemReclySingleTextviewBinding((TextView) rootView, textView);
  }
}
