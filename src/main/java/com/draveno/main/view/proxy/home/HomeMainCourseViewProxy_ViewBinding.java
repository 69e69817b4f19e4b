/*
 * Fills the target proxy's indicator and pager fields from the source view by id.
 * Utils.findRequiredViewAsType throws if a view is missing or has the wrong type. unbind clears
 * both fields and drops the target, so a second unbind throws.
 */
package com.draveno.main.view.proxy.home;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draveno.main.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeMainCourseViewProxy_ViewBinding implements Unbinder {
  private HomeMainCourseViewProxy target;

  public HomeMainCourseViewProxy_ViewBinding(HomeMainCourseViewProxy target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.indicator2, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager2, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HomeMainCourseViewProxy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind hit the check above.
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
  }
}
