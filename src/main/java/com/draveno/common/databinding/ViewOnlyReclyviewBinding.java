/*
 * Binds the view_only_reclyview layout, whose root is itself a ViewPager and which has no child
 * lookups. inflate builds the tree and defers to bind, which casts the root once per field, so
 * reclyView and getRoot share one instance.
 */
package com.draveno.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.draveno.common.R;

public final class ViewOnlyReclyviewBinding implements ViewBinding {
  @NonNull
  private final ViewPager rootView;

  @NonNull
  public final ViewPager reclyView;

  private ViewOnlyReclyviewBinding(@NonNull ViewPager rootView, @NonNull ViewPager reclyView) {
    this.rootView = rootView;
    this.reclyView = reclyView;
  }

  @Override
  @NonNull
  public ViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOnlyReclyviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOnlyReclyviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_only_reclyview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOnlyReclyviewBinding bind(@NonNull View rootView) {
    // The parameter annotation does not stop a null at run time, so this check turns one into a
    // NullPointerException naming the argument. A root that is not a ViewPager instead fails the
    // cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ViewPager reclyView = (ViewPager) rootView;

    return new ViewOnlyReclyviewBinding((ViewPager) rootView, reclyView);
  }
}
