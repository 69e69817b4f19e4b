/*
 * Binds BannerViewProxy.mBanner to the R.id.banner view, failing if that view is missing or is not
 * a Banner, and nulls the field on unbind.
 */
package com.draveno.inside.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draveno.inside.R;
import com.youth.banner.Banner;

public class BannerViewProxy_ViewBinding implements Unbinder {
  private BannerViewProxy target;

  public BannerViewProxy_ViewBinding(BannerViewProxy target, View source) {
    this.target = target;

    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
  }

  @Override
  public void unbind() {
    BannerViewProxy target = this.target;
    // unbind works only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
  }
}
