/*
 * Binds the widet_item layout, which has a LinearLayout root with arrow, content and thumb images,
 * a name TextView and an EditText for the selected content. Both inflate overloads inflate the
 * layout and pass the root to bind. bind looks up the five children in a fixed order and stops at
 * the first one that is missing. The bound views are exposed through public final fields and never
 * change after construction.
 */
package com.draveno.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draveno.common.R;

public final class WidetItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgContent;

  @NonNull
  public final ImageView imgThumb;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final EditText tvSelectContent;

  private WidetItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgArrow,
      @NonNull ImageView imgContent, @NonNull ImageView imgThumb, @NonNull TextView tvName,
      @NonNull EditText tvSelectContent) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.imgContent = imgContent;
    this.imgThumb = imgThumb;
    this.tvName = tvName;
    this.tvSelectContent = tvSelectContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root with no parent layout params, so sizing comes only from the
    // layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root for bind. When attachToParent
    // is true, the root is added manually, which needs a non-null parent.
    View root = inflater.inflate(R.layout.widet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidetItemBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id comes before its lookup. A break therefore leaves id pointing at the
    // first absent view in the order arrow, content, thumb, name, select content.
    missingId: {
      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.img_content;
      ImageView imgContent = ViewBindings.findChildViewById(rootView, id);
      if (imgContent == null) {
        break missingId;
      }

      id = R.id.img_thumb;
      ImageView imgThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgThumb == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_select_content;
      // The lookup result is assigned to an EditText, so a view with this ID of a plain TextView
      // type would throw ClassCastException rather than take the missing-view path.
      EditText tvSelectContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new WidetItemBinding((LinearLayout) rootView, imgArrow, imgContent, imgThumb, tvName,
          tvSelectContent);
    }
    // Converts the failing id into its resource name, so the message names the layout entry that
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
