/*
 * Connects GroupWorkDetailActivity's view fields to its layout and routes the commit button's
 * clicks to target.commit. The constructor finds each view by id and throws if a required view is
 * missing or has the wrong type. unbind clears those fields and the click listener. It may run
 * only once: a second call throws because target is already null.
 */
package com.draveno.shop.groupwork.view.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.draveno.common.custom.ShadowContainer;
import com.draveno.shop.R;

/**
 * Holds the activity and the commit button between binding and unbind.
 */
public class GroupWorkDetailActivity_ViewBinding implements Unbinder {
  private GroupWorkDetailActivity target;

  private View btnCommitView;

  public GroupWorkDetailActivity_ViewBinding(GroupWorkDetailActivity target) {
    // This form searches the window's decor view, so the activity's content view must already be
    // set or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public GroupWorkDetailActivity_ViewBinding(final GroupWorkDetailActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error thrown when the view is missing or of another
    // type.
    target.mImgThumb = Utils.findRequiredViewAsType(source, R.id.img_thumb, "field 'mImgThumb'", RoundedImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvProjectType = Utils.findRequiredViewAsType(source, R.id.tv_project_type, "field 'mTvProjectType'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvPriceTag = Utils.findRequiredViewAsType(source, R.id.tv_price_tag, "field 'mTvPriceTag'", TextView.class);
    target.mTvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'mTvOriginalPrice'", TextView.class);
    target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", ViewGroup.class);
    target.mTvGroupWorkTip = Utils.findRequiredViewAsType(source, R.id.tv_group_work_tip, "field 'mTvGroupWorkTip'", TextView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", ShadowContainer.class);
    // The button is found once as a plain View, which gets the click listener, and is cast
    // separately for the field. btnCommitView keeps it so that unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'commit'");
    target.mBtnCommit = Utils.castView(view, R.id.btn_commit, "field 'mBtnCommit'", Button.class);
    btnCommitView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap calls commit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit(p0);
      }
    });
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupWorkDetailActivity target = this.target;
    // A second unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first so the binding no longer holds the activity.
    this.target = null;

    target.mImgThumb = null;
    target.mTvTitle = null;
    target.mTvProjectType = null;
    target.mTvPrice = null;
    target.mTvPriceTag = null;
    target.mTvOriginalPrice = null;
    target.mVpContent = null;
    target.mTvGroupWorkTip = null;
    target.mContainer = null;
    target.mBtnCommit = null;
    target.mTvTip = null;

    // The listener captures target, so it is removed to release the activity from the button as
    // well.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
