/*
 * Gives typed access to the view_edit_voice layout: a FrameLayout root with clear, play and record
 * buttons, a play group and a record group, two time labels and a tip text. inflate creates the
 * tree and passes it to bind, which searches for the eight children by id in declaration order.
 * The binding exists only if all eight are present; the first missing one stops the search and its
 * resource name appears in a NullPointerException.
 */
package com.draveno.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draveno.common.R;

public final class ViewEditVoiceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ImageView btnRecord;

  @NonNull
  public final LinearLayout playGroup;

  @NonNull
  public final TextView playTime;

  @NonNull
  public final FrameLayout recordGroup;

  @NonNull
  public final TextView recordTime;

  @NonNull
  public final TextView tip;

  /**
   * Only bind calls this, after every lookup has returned a non-null view, so each field is
   * guaranteed set.
   */
  private ViewEditVoiceBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnClear,
      @NonNull ImageView btnPlay, @NonNull ImageView btnRecord, @NonNull LinearLayout playGroup,
      @NonNull TextView playTime, @NonNull FrameLayout recordGroup, @NonNull TextView recordTime,
      @NonNull TextView tip) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnPlay = btnPlay;
    this.btnRecord = btnRecord;
    this.playGroup = playGroup;
    this.playTime = playTime;
    this.recordGroup = recordGroup;
    this.recordTime = recordTime;
    this.tip = tip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; the view is attached below when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_edit_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditVoiceBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check leaves id holding the id that was just searched for, so the code
    // after the block can name it. For example, if the three buttons and play_group are found but
    // play_time is not, id is R.id.play_time and the last three lookups are skipped.
    missingId: {
      id = R.id.btn_clear;
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_play;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_record;
      ImageView btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.play_group;
      LinearLayout playGroup = ViewBindings.findChildViewById(rootView, id);
      if (playGroup == null) {
        break missingId;
      }

      id = R.id.play_time;
      TextView playTime = ViewBindings.findChildViewById(rootView, id);
      if (playTime == null) {
        break missingId;
      }

      id = R.id.record_group;
      FrameLayout recordGroup = ViewBindings.findChildViewById(rootView, id);
      if (recordGroup == null) {
        break missingId;
      }

      id = R.id.record_time;
      TextView recordTime = ViewBindings.findChildViewById(rootView, id);
      if (recordTime == null) {
        break missingId;
      }

      // The last lookup; only if it succeeds does control reach the constructor call.
      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a FrameLayout.
      return new ViewEditVoiceBinding((FrameLayout) rootView, btnClear, btnPlay, btnRecord,
          playGroup, playTime, recordGroup, recordTime, tip);
    }
    // Converts the failing id to its package:type/entry name so the exception names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
