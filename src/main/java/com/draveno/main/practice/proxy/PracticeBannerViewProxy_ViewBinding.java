/*
 * Binds the banner view from the given source view into the proxy's mBanner field, and clears it
 * again on unbind.
 */
package com.draveno.main.practice.proxy;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draveno.main.R;
import com.youth.banner.Banner;

public class PracticeBannerViewProxy_ViewBinding implements Unbinder {
  private PracticeBannerViewProxy target;

  public PracticeBannerViewProxy_ViewBinding(PracticeBannerViewProxy target, View source) {
    this.target = target;

    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
  }

  @Override
  public void unbind() {
    PracticeBannerViewProxy target = this.target;
    // A second unbind throws, since target is cleared after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
  }
}
