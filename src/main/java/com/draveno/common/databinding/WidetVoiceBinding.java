/*
 * Binds the widet_voice layout, which has a FrameLayout root holding a voice ImageView and a voice
 * time TextView. Both inflate overloads inflate the layout and pass the root to bind. bind needs
 * both children to exist before it builds the instance through the private constructor.
 */
package com.draveno.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draveno.common.R;

public final class WidetVoiceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView voiceImg;

  @NonNull
  public final TextView voiceTime;

  private WidetVoiceBinding(@NonNull FrameLayout rootView, @NonNull ImageView voiceImg,
      @NonNull TextView voiceTime) {
    this.rootView = rootView;
    this.voiceImg = voiceImg;
    this.voiceTime = voiceTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidetVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidetVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached afterwards only on request. That attach step
    // throws if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.widet_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidetVoiceBinding bind(@NonNull View rootView) {
    int id;
    // voice_img is checked first and voice_time second. When both are missing, only voice_img
    // appears in the error.
    missingId: {
      id = R.id.voice_img;
      ImageView voiceImg = ViewBindings.findChildViewById(rootView, id);
      if (voiceImg == null) {
        break missingId;
      }

      id = R.id.voice_time;
      TextView voiceTime = ViewBindings.findChildViewById(rootView, id);
      if (voiceTime == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException even though both
      // children were found.
      return new WidetVoiceBinding((FrameLayout) rootView, voiceImg, voiceTime);
    }
    // Reached only after a failed lookup. The resource name in the message identifies which ID was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
