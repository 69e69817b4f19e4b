/*
 * Butter Knife binder for PracticeCollectionActivity. The constructor finds each required view in
 * the given root, casts it where needed and stores it in the activity's fields. Debouncing click
 * listeners route four of the views to the activity's click handlers. unbind clears the fields,
 * detaches the listeners and drops the activity. It may run only once.
 */
package com.draveno.homework.exam.view.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draveno.common.custom.DrawableTextView;
import com.draveno.homework.R;

public class PracticeCollectionActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a second unbind throws because of it.
   */
  private PracticeCollectionActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the activity
   * fields are cleared.
   */
  private View viewImgCollect;

  private View viewBtnAddWrong;

  private View viewBtnQuestionNum;

  private View viewImgDelete;

  public PracticeCollectionActivity_ViewBinding(PracticeCollectionActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public PracticeCollectionActivity_ViewBinding(final PracticeCollectionActivity target,
      View source) {
    this.target = target;

    View view;
    // Found and cast in two steps because the same view also gets a click listener; a missing id
    // throws with the field and method names in the message.
    view = Utils.findRequiredView(source, R.id.img_collect, "field 'mBtnCollect' and method 'judgeCollect'");
    target.mBtnCollect = Utils.castView(view, R.id.img_collect, "field 'mBtnCollect'", ImageView.class);
    viewImgCollect = view;
    // The debouncing listener ignores further clicks until the next frame, so a double tap sends
    // one favorite request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.judgeCollect();
      }
    });
    target.mTvRightCount = Utils.findRequiredViewAsType(source, R.id.tv_right_count, "field 'mTvRightCount'", DrawableTextView.class);
    target.mTvErrorCount = Utils.findRequiredViewAsType(source, R.id.tv_error_count, "field 'mTvErrorCount'", DrawableTextView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", ViewGroup.class);
    target.mVpQuestionContainer = Utils.findRequiredViewAsType(source, R.id.vp_question_container, "field 'mVpQuestionContainer'", ViewGroup.class);
    target.mTvCurrentNum = Utils.findRequiredViewAsType(source, R.id.tv_current_num, "field 'mTvCurrentNum'", DrawableTextView.class);
    target.mTvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'mTvTotalNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_wrong, "field 'mBtnAddWrong' and method 'judgeAddWrong'");
    target.mBtnAddWrong = Utils.castView(view, R.id.btn_add_wrong, "field 'mBtnAddWrong'", TextView.class);
    viewBtnAddWrong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.judgeAddWrong();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_question_num, "field 'mBtnQuestionNum' and method 'openQuestionWindow'");
    // No cast is needed because the field is declared as a plain View.
    target.mBtnQuestionNum = view;
    viewBtnQuestionNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openQuestionWindow();
      }
    });
    target.mVpBottomTools = Utils.findRequiredViewAsType(source, R.id.vp_bottom_tools, "field 'mVpBottomTools'", ViewGroup.class);
    target.mTvTestTitle = Utils.findRequiredViewAsType(source, R.id.tv_test_title, "field 'mTvTestTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'wrongDelete'");
    target.imgDelete = Utils.castView(view, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    viewImgDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wrongDelete();
      }
    });
  }

  @Override
  public void unbind() {
    PracticeCollectionActivity target = this.target;
    // Guards against unbinding twice or after the target was released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnCollect = null;
    target.mTvRightCount = null;
    target.mTvErrorCount = null;
    target.mContainer = null;
    target.mVpQuestionContainer = null;
    target.mTvCurrentNum = null;
    target.mTvTotalNum = null;
    target.mBtnAddWrong = null;
    target.mBtnQuestionNum = null;
    target.mVpBottomTools = null;
    target.mTvTestTitle = null;
    target.mTvTime = null;
    target.imgDelete = null;

    // Listeners are removed so the views no longer hold the activity through the click callbacks.
    viewImgCollect.setOnClickListener(null);
    viewImgCollect = null;
    viewBtnAddWrong.setOnClickListener(null);
    viewBtnAddWrong = null;
    viewBtnQuestionNum.setOnClickListener(null);
    viewBtnQuestionNum = null;
    viewImgDelete.setOnClickListener(null);
    viewImgDelete = null;
  }
}
