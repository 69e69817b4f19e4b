/*
 * Fills ResumeViewProxy's six view fields from the inflated layout and wires the edit button to
 * toEditResume; unbind clears all of them. Every lookup is required, so a missing id fails when
 * the proxy is bound rather than on first use.
 */
package com.draveno.main.view.proxy;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draveno.main.R;

public class ResumeViewProxy_ViewBinding implements Unbinder {
  private ResumeViewProxy target;

  private View viewBtnEdit;

  public ResumeViewProxy_ViewBinding(final ResumeViewProxy target, View source) {
    this.target = target;

    View view;
    target.mVpResumeContainer = Utils.findRequiredViewAsType(source, R.id.vp_resume_container, "field 'mVpResumeContainer'", LinearLayout.class);
    target.mTvEmptyTip = Utils.findRequiredViewAsType(source, R.id.tv_empty_tip, "field 'mTvEmptyTip'", TextView.class);
    // btn_edit is looked up once and serves both as the mBtnEdit field and as the click source;
    // castView checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.btn_edit, "field 'mBtnEdit' and method 'toEditResume'");
    target.mBtnEdit = Utils.castView(view, R.id.btn_edit, "field 'mBtnEdit'", TextView.class);
    viewBtnEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.toEditResume();
      }
    });
    target.mTvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'mTvSchool'", TextView.class);
    target.mTvTeachingExperience = Utils.findRequiredViewAsType(source, R.id.tv_teaching_experience, "field 'mTvTeachingExperience'", TextView.class);
    target.mTvTeachingFeatures = Utils.findRequiredViewAsType(source, R.id.tv_teaching_features, "field 'mTvTeachingFeatures'", TextView.class);
  }

  @Override
  public void unbind() {
    ResumeViewProxy target = this.target;
    // Throws on a second call, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVpResumeContainer = null;
    target.mTvEmptyTip = null;
    target.mBtnEdit = null;
    target.mTvSchool = null;
    target.mTvTeachingExperience = null;
    target.mTvTeachingFeatures = null;

    // Removing the listener stops later clicks from reaching the detached proxy.
    viewBtnEdit.setOnClickListener(null);
    viewBtnEdit = null;
  }
}
