/*
 * Looks up the required indicator_top MagicIndicator and viewPager_top ViewPager for TopProxy, and
 * clears both on unbind. A second unbind throws because target is already null.
 */
package com.draveno.main.view.proxy;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draveno.main.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TopProxy_ViewBinding implements Unbinder {
  private TopProxy target;

  public TopProxy_ViewBinding(TopProxy target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type fails here, when the proxy is bound.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.indicator_top, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_top, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TopProxy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
  }
}
