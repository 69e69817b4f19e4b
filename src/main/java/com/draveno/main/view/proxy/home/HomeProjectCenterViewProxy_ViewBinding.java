/*
 * Connects the four view fields of HomeProjectCenterViewProxy to views in an inflated layout and
 * clears them again. The constructor looks each view up by id and type; unbind nulls the fields
 * and drops the target, so it works only once.
 */
package com.draveno.main.view.proxy.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draveno.main.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeProjectCenterViewProxy_ViewBinding implements Unbinder {
    private HomeProjectCenterViewProxy target;

    public HomeProjectCenterViewProxy_ViewBinding(HomeProjectCenterViewProxy target, View source) {
        this.target = target;

        // Each lookup requires the view to exist with that type; the quoted field name identifies
        // which binding failed.
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        target.vpSeachContainer = Utils.findRequiredViewAsType(source, R.id.vp_seach_container, "field 'vpSeachContainer'", FrameLayout.class);
        target.mVpContentContainer = Utils.findRequiredViewAsType(source, R.id.vp_content_container, "field 'mVpContentContainer'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        HomeProjectCenterViewProxy target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIndicator = null;
        target.mViewPager = null;
        target.vpSeachContainer = null;
        target.mVpContentContainer = null;
    }
}
