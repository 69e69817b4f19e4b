/*
 * ButterKnife view binding for CourseInsDeatailActivity. The base class binds its views first,
 * then the required fl_tab view is looked up as a ViewGroup and stored in mVpTab. unbind clears
 * that field before delegating, and the one-argument constructor binds against the window's decor
 * view.
 */
package com.draveno.detail.course.view.activity;

import android.view.View;
import android.view.ViewGroup;

import butterknife.internal.Utils;

import com.draveno.detail.R;
import com.draveno.detail.view.activity.BaseInsDetailActivity_ViewBinding;

public class CourseInsDeatailActivity_ViewBinding extends BaseInsDetailActivity_ViewBinding {
  private CourseInsDeatailActivity target;

  public CourseInsDeatailActivity_ViewBinding(CourseInsDeatailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseInsDeatailActivity_ViewBinding(CourseInsDeatailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mVpTab = Utils.findRequiredViewAsType(source, R.id.fl_tab, "field 'mVpTab'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    CourseInsDeatailActivity target = this.target;
    // Because target is nulled below, a second unbind call always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVpTab = null;

    super.unbind();
  }
}
