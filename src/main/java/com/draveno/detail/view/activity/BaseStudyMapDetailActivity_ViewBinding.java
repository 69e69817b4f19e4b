/*
 * Connects the six view fields of BaseStudyMapDetailActivity to views found by id under a root
 * view, and clears them again on unbind. Lookups go through ButterKnife's required-view helpers,
 * so a missing id fails at bind time instead of leaving a null field.
 */
package com.draveno.detail.view.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draveno.detail.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BaseStudyMapDetailActivity_ViewBinding implements Unbinder {
  private BaseStudyMapDetailActivity target;

  @UiThread
  public BaseStudyMapDetailActivity_ViewBinding(BaseStudyMapDetailActivity target) {
    // With no root given, the activity window's decor view is searched, which covers the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseStudyMapDetailActivity_ViewBinding(BaseStudyMapDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not the requested type; the
    // quoted field name appears in that error.
    target.mVpTopContainer = Utils.findRequiredViewAsType(source, R.id.vp_top_container, "field 'mVpTopContainer'", ViewGroup.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mVpBottom = Utils.findRequiredViewAsType(source, R.id.vp_bottom, "field 'mVpBottom'", ViewGroup.class);
    target.mBtnShareFission = Utils.findRequiredView(source, R.id.btn_share_fission, "field 'mBtnShareFission'");
    target.mVpPromotionContainer = Utils.findRequiredViewAsType(source, R.id.vp_promotion_container, "field 'mVpPromotionContainer'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseStudyMapDetailActivity target = this.target;
    // The target is cleared after the first unbind, so a second call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVpTopContainer = null;
    target.mIndicator = null;
    target.mViewPager = null;
    target.mVpBottom = null;
    target.mBtnShareFission = null;
    target.mVpPromotionContainer = null;
  }
}
