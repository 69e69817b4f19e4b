/*
 * Gives typed access to the views of the view_user_home_choose_call layout. These are a cancel
 * text, video and voice LinearLayouts and their two price texts, all under a LinearLayout root.
 * Inflating either with or without a parent ends in bind, which finds the five children by ID in a
 * fixed order and fails on the first one that is missing. Once constructed, the references in the
 * public final fields stay fixed.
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

import com.draveno.common.R;

public final class ViewUserHomeChooseCallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final LinearLayout btnVideo;

  @NonNull
  public final LinearLayout btnVoice;

  @NonNull
  public final TextView priceVideo;

  @NonNull
  public final TextView priceVoice;

  private ViewUserHomeChooseCallBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull LinearLayout btnVideo, @NonNull LinearLayout btnVoice,
      @NonNull TextView priceVideo, @NonNull TextView priceVoice) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnVideo = btnVideo;
    this.btnVoice = btnVoice;
    this.priceVideo = priceVideo;
    this.priceVoice = priceVoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserHomeChooseCallBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserHomeChooseCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false for attachToRoot gives the root layout params from the parent
    // while returning the root itself. The manual addView that follows needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_user_home_choose_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserHomeChooseCallBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break carries the ID of the first missing child:
    // cancel, then video, voice, video price and voice price.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_video;
      LinearLayout btnVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnVideo == null) {
        break missingId;
      }

      id = R.id.btn_voice;
      LinearLayout btnVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnVoice == null) {
        break missingId;
      }

      id = R.id.price_video;
      TextView priceVideo = ViewBindings.findChildViewById(rootView, id);
      if (priceVideo == null) {
        break missingId;
      }

      id = R.id.price_voice;
      TextView priceVoice = ViewBindings.findChildViewById(rootView, id);
      if (priceVoice == null) {
        break missingId;
      }

      // btnVideo and btnVoice are plain LinearLayouts, not Buttons. The root cast throws if the
      // layout's top view is not a LinearLayout.
      return new ViewUserHomeChooseCallBinding((LinearLayout) rootView, btnCancel, btnVideo,
          btnVoice, priceVideo, priceVoice);
    }
    // Turns the numeric id into its resource name so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
