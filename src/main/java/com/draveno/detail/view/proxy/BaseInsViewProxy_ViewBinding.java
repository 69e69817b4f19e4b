/*
 * Fills the annotated view fields of a BaseInsViewProxy from a root view and clears them again.
 * The constructor looks up each field's view by its R.id and casts it to the declared type, and
 * unbind sets every one of those fields back to null. An instance can be unbound only once.
 */
package com.draveno.detail.view.proxy;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draveno.detail.R;

public class BaseInsViewProxy_ViewBinding implements Unbinder {
  private BaseInsViewProxy target;

  public BaseInsViewProxy_ViewBinding(BaseInsViewProxy target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted field name appears in that error. A layout lacking any of these ids therefore fails
    // at bind time rather than on first use.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvStudyCount = Utils.findRequiredViewAsType(source, R.id.tv_study_count, "field 'mTvStudyCount'", TextView.class);
    target.mVpLectuerContainer = Utils.findRequiredViewAsType(source, R.id.vp_lectuer, "field 'mVpLectuerContainer'", ViewGroup.class);
    target.mTvProjectIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_project_introduce, "field 'mTvProjectIntroduce'", TextView.class);
    target.mTvCenterTag = Utils.findRequiredViewAsType(source, R.id.tv_center_tag, "field 'mTvCenterTag'", TextView.class);
    target.mTvFirstTitle = Utils.findRequiredViewAsType(source, R.id.tv_first_title, "field 'mTvFirstTitle'", TextView.class);
    target.mVpContainer = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'mVpContainer'", ViewGroup.class);
    target.mVipContainer = Utils.findRequiredViewAsType(source, R.id.vip_container, "field 'mVipContainer'", FrameLayout.class);
    target.mGroupWorkUserContainer = Utils.findRequiredViewAsType(source, R.id.group_user_container, "field 'mGroupWorkUserContainer'", ViewGroup.class);
    target.mCouponContainer = Utils.findRequiredViewAsType(source, R.id.coupon_container, "field 'mCouponContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    BaseInsViewProxy target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once binding ends the proxy no longer holds these views, and later access to these fields
    // gives null.
    target.mTvTitle = null;
    target.mTvPrice = null;
    target.mTvStudyCount = null;
    target.mVpLectuerContainer = null;
    target.mTvProjectIntroduce = null;
    target.mTvCenterTag = null;
    target.mTvFirstTitle = null;
    target.mVpContainer = null;
    target.mVipContainer = null;
    target.mGroupWorkUserContainer = null;
    target.mCouponContainer = null;
  }
}
