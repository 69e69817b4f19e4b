/*
 * Gives typed access to the views of the view_top_list layout. Those views are three rounded
 * avatar images, three name texts, three bottom texts, an item name text and an RxRefreshView, all
 * under a LinearLayout root. Both inflate overloads build the layout and pass its root to bind.
 * bind finds each child by ID and creates the instance through the private constructor. Callers
 * then read the views through the public final fields and getRoot, and none of these references
 * ever changes after construction.
 */
package com.draveno.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.draveno.common.R;
import com.draveno.common.custom.refresh.RxRefreshView;

public final class ViewTopListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView imgAvator1;

  @NonNull
  public final RoundedImageView imgAvator2;

  @NonNull
  public final RoundedImageView imgAvator3;

  @NonNull
  public final RxRefreshView refreshView;

  @NonNull
  public final TextView tvButtom1;

  @NonNull
  public final TextView tvButtom2;

  @NonNull
  public final TextView tvButtom3;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvName3;

  private ViewTopListBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView imgAvator1, @NonNull RoundedImageView imgAvator2,
      @NonNull RoundedImageView imgAvator3, @NonNull RxRefreshView refreshView,
      @NonNull TextView tvButtom1, @NonNull TextView tvButtom2, @NonNull TextView tvButtom3,
      @NonNull TextView tvItemName, @NonNull TextView tvName1, @NonNull TextView tvName2,
      @NonNull TextView tvName3) {
    this.rootView = rootView;
    this.imgAvator1 = imgAvator1;
    this.imgAvator2 = imgAvator2;
    this.imgAvator3 = imgAvator3;
    this.refreshView = refreshView;
    this.tvButtom1 = tvButtom1;
    this.tvButtom2 = tvButtom2;
    this.tvButtom3 = tvButtom3;
    this.tvItemName = tvItemName;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvName3 = tvName3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTopListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is never
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false even when attaching, so inflate returns the layout's own root rather
    // than the parent. The parent still supplies the root's layout params. Attaching is done by
    // addView afterwards, which throws a NullPointerException if attachToParent is true while
    // parent is null.
    View root = inflater.inflate(R.layout.view_top_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTopListBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after any break, it still holds the ID of the
    // view that was not found.
    int id;
    // Lookups run in a fixed order and stop at the first missing view. For example, if
    // img_avator_2 is absent, the break leaves id equal to R.id.img_avator_2 and the later views
    // are never searched.
    missingId: {
      id = R.id.img_avator_1;
      RoundedImageView imgAvator1 = ViewBindings.findChildViewById(rootView, id);
      if (imgAvator1 == null) {
        break missingId;
      }

      id = R.id.img_avator_2;
      RoundedImageView imgAvator2 = ViewBindings.findChildViewById(rootView, id);
      if (imgAvator2 == null) {
        break missingId;
      }

      id = R.id.img_avator_3;
      RoundedImageView imgAvator3 = ViewBindings.findChildViewById(rootView, id);
      if (imgAvator3 == null) {
        break missingId;
      }

      id = R.id.refreshView;
      RxRefreshView refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.tv_buttom_1;
      TextView tvButtom1 = ViewBindings.findChildViewById(rootView, id);
      if (tvButtom1 == null) {
        break missingId;
      }

      id = R.id.tv_buttom_2;
      TextView tvButtom2 = ViewBindings.findChildViewById(rootView, id);
      if (tvButtom2 == null) {
        break missingId;
      }

      id = R.id.tv_buttom_3;
      TextView tvButtom3 = ViewBindings.findChildViewById(rootView, id);
      if (tvButtom3 == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_name_1;
      TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tv_name_2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tv_name_3;
      TextView tvName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvName3 == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout. Any other root type throws
      // ClassCastException here, even when every child was found.
      return new ViewTopListBinding((LinearLayout) rootView, imgAvator1, imgAvator2, imgAvator3,
          refreshView, tvButtom1, tvButtom2, tvButtom3, tvItemName, tvName1, tvName2, tvName3);
    }
    // Reached only through a break. getResourceName gives the package:type/entry form, so the
    // message names the missing ID rather than its raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
