/*
 * Wires MainActivity's fields to views of its layout. The constructor finds each id under a root
 * view and casts it to the field's type. unbind hands the fields back to null. Binding comes first
 * and unbind runs once after it.
 */
package com.draveno.main.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draveno.common.custom.TabButtonGroup;
import com.draveno.main.R;

/**
 * Binds the tab bar, the pager and the red point. No listeners are attached, so unbind just
 * clears the fields.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // With no root given, the window's decor view is searched, so the ids are found only once the
    // activity's layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mTabGroup = Utils.findRequiredViewAsType(source, R.id.group, "field 'mTabGroup'", TabButtonGroup.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTvRedPoint = Utils.findRequiredViewAsType(source, R.id.tv_redpoint, "field 'mTvRedPoint'", TextView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so any later unbind call fails the check above.
    this.target = null;

    target.mTabGroup = null;
    target.mViewPager = null;
    target.mTvRedPoint = null;
  }
}
