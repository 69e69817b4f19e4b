/*
 * Gives typed access to the view_common_gift layout: a RelativeLayout root with a tip text, its
 * group, a GIF view, two frame groups and an SVGA animation view. inflate builds the tree and
 * forwards it to bind, which looks up the six children by id in a fixed order. Only when every
 * lookup succeeds is the binding built; otherwise it throws naming the first missing id.
 */
package com.draveno.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.draveno.common.R;

import pl.droidsonroids.gif.GifImageView;

public final class ViewCommonGiftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView gifGiftTip;

  @NonNull
  public final LinearLayout gifGiftTipGroup;

  /**
   * A GifImageView from the android-gif-drawable library, found by the gift_gif id.
   */
  @NonNull
  public final GifImageView giftGif;

  @NonNull
  public final FrameLayout giftGroup1;

  @NonNull
  public final FrameLayout giftGroup2;

  /**
   * An SVGAImageView from the SVGAPlayer library, found by the gift_svga id.
   */
  @NonNull
  public final SVGAImageView giftSvga;

  private ViewCommonGiftBinding(@NonNull RelativeLayout rootView, @NonNull TextView gifGiftTip,
      @NonNull LinearLayout gifGiftTipGroup, @NonNull GifImageView giftGif,
      @NonNull FrameLayout giftGroup1, @NonNull FrameLayout giftGroup2,
      @NonNull SVGAImageView giftSvga) {
    this.rootView = rootView;
    this.gifGiftTip = gifGiftTip;
    this.gifGiftTipGroup = gifGiftTipGroup;
    this.giftGif = giftGif;
    this.giftGroup1 = giftGroup1;
    this.giftGroup2 = giftGroup2;
    this.giftSvga = giftSvga;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommonGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommonGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens below under attachToParent, and a null
    // parent with true throws NullPointerException.
    View root = inflater.inflate(R.layout.view_common_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommonGiftBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the id just searched, so the code after
    // the block reports the first absent view. For example, if the tip views and gift_gif exist
    // but gift_group_1 does not, id is R.id.gift_group_1 and the last two views are never
    // searched.
    missingId: {
      id = R.id.gif_gift_tip;
      TextView gifGiftTip = ViewBindings.findChildViewById(rootView, id);
      if (gifGiftTip == null) {
        break missingId;
      }

      id = R.id.gif_gift_tip_group;
      LinearLayout gifGiftTipGroup = ViewBindings.findChildViewById(rootView, id);
      if (gifGiftTipGroup == null) {
        break missingId;
      }

      id = R.id.gift_gif;
      GifImageView giftGif = ViewBindings.findChildViewById(rootView, id);
      if (giftGif == null) {
        break missingId;
      }

      id = R.id.gift_group_1;
      FrameLayout giftGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (giftGroup1 == null) {
        break missingId;
      }

      id = R.id.gift_group_2;
      FrameLayout giftGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (giftGroup2 == null) {
        break missingId;
      }

      id = R.id.gift_svga;
      SVGAImageView giftSvga = ViewBindings.findChildViewById(rootView, id);
      if (giftSvga == null) {
        break missingId;
      }

      // Reached only after all six lookups returned views; the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ViewCommonGiftBinding((RelativeLayout) rootView, gifGiftTip, gifGiftTipGroup,
          giftGif, giftGroup1, giftGroup2, giftSvga);
    }
    // getResourceName converts the failing id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
