/*
 * Wraps the view_no_data_default layout, a single TextView at the root. inflate creates the view,
 * attaches it if asked, and hands it to bind, which rejects null and casts it; there is no named
 * child field, so callers set text through getRoot.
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

public final class ViewNoDataDefaultBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewNoDataDefaultBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoDataDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoDataDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens below under attachToParent, and a true
    // flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.view_no_data_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoDataDefaultBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's top view is not a TextView.
    return new ViewNoDataDefaultBinding((TextView) rootView);
  }
}
