/*
 * Binds views and clicks for BaseInsDetailActivity. The constructor looks up each required view in
 * the source tree, stores it in the activity's fields, and attaches debounced click listeners that
 * call openFission and openShare. unbind undoes this by nulling those fields and detaching the
 * listeners, and it can run only once.
 */
package com.draveno.detail.view.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draveno.detail.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BaseInsDetailActivity_ViewBinding implements Unbinder {
    private BaseInsDetailActivity target;

    private View viewBtnShareFission;
    private View viewBtnShare;

    public BaseInsDetailActivity_ViewBinding(BaseInsDetailActivity target) {
        // Uses the window's decor view as the search root, so every bound id must be in the
        // activity's view tree.
        this(target, target.getWindow().getDecorView());
    }

    public BaseInsDetailActivity_ViewBinding(final BaseInsDetailActivity target, View source) {
        this.target = target;

        target.mVpTopContainer = Utils.findRequiredViewAsType(source, R.id.vp_top_container, "field 'mVpTopContainer'", ViewGroup.class);
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        target.mVpBottom = Utils.findRequiredViewAsType(source, R.id.vp_bottom, "field 'mVpBottom'", ViewGroup.class);
        // The fission button is both a field and a click target, and the share button is only a
        // click target; both views are kept here so unbind can detach their listeners.
        viewBtnShareFission = Utils.findRequiredView(source, R.id.btn_share_fission, "field 'mBtnShareFission' and method 'openFission'");
        target.mBtnShareFission = viewBtnShareFission;
        // DebouncingOnClickListener collapses rapid repeat taps into a single call to the activity
        // method.
        viewBtnShareFission.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openFission();
            }
        });
        target.mVpPromotionContainer = Utils.findRequiredViewAsType(source, R.id.vp_promotion_container, "field 'mVpPromotionContainer'", ViewGroup.class);
        viewBtnShare = Utils.findRequiredView(source, R.id.btn_share, "method 'openShare'");
        viewBtnShare.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openShare();
            }
        });
    }

    @Override
    public void unbind() {
        BaseInsDetailActivity target = this.target;
        // A second unbind throws because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVpTopContainer = null;
        target.mIndicator = null;
        target.mViewPager = null;
        target.mVpBottom = null;
        target.mBtnShareFission = null;
        target.mVpPromotionContainer = null;

        viewBtnShareFission.setOnClickListener(null);
        viewBtnShareFission = null;
        viewBtnShare.setOnClickListener(null);
        viewBtnShare = null;
    }
}
