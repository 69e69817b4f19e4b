/*
 * Finds TopListActivity's pager and indicator under a root view and assigns them to its fields.
 * unbind clears target and then nulls both fields, so a second unbind throws. No click listeners
 * are attached, so there is nothing else to undo.
 */
package com.draveno.main.view.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draveno.main.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TopListActivity_ViewBinding implements Unbinder {
  private TopListActivity target;

  public TopListActivity_ViewBinding(TopListActivity target) {
    // The decor view is searched by default, so the activity's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public TopListActivity_ViewBinding(TopListActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    TopListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mIndicator = null;
  }
}
