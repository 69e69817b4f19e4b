/*
 * Gives typed access to the view_chat_face layout: a LinearLayout root holding a send TextView, a
 * RadioGroup and a ViewPager. inflate builds the tree and delegates to bind, which looks up each
 * child by id in a fixed order and builds the object only when all three are found. A missing
 * child ends binding with a NullPointerException that names the id, so the layout's ids and these
 * lookups must change together.
 */
package com.draveno.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.draveno.common.R;

public final class ViewChatFaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final ViewPager viewPager;

  private ViewChatFaceBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSend,
      @NonNull RadioGroup radioGroup, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.radioGroup = radioGroup;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; the view is attached just below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_chat_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatFaceBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for every failed lookup: each break leaves id set to
    // the view just searched for, so the code after the block reports that one. For example, if
    // btn_send is found but radio_group is not, the second break leaves id as R.id.radio_group and
    // viewPager is never searched.
    missingId: {
      id = R.id.btn_send;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; casting the root to LinearLayout throws
      // ClassCastException if the layout's top view changes type.
      return new ViewChatFaceBinding((LinearLayout) rootView, btnSend, radioGroup, viewPager);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
