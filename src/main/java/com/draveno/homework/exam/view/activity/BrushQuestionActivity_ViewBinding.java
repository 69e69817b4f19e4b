/*
 * Wires BrushQuestionActivity's view fields and click handlers to the views of a layout, in the
 * ButterKnife binding style. The constructor looks up each required view by id, casts it and
 * stores it on the target; for three of them it also attaches a debouncing click listener that
 * calls judgeCollect, judgeAddWrong or openQuestionWindow. unbind reverses this by clearing the
 * target's fields and those listeners, and it may run only once.
 */
package com.draveno.homework.exam.view.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draveno.common.custom.DrawableTextView;
import com.draveno.homework.R;

public class BrushQuestionActivity_ViewBinding implements Unbinder {
  private BrushQuestionActivity target;

  private View viewBtnCollect;

  private View viewBtnAddWrong;

  private View viewRlQuestionNum;

  /**
   * The one-argument form binds against the whole window decor view, so the activity's content
   * must already be set.
   */
  public BrushQuestionActivity_ViewBinding(BrushQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BrushQuestionActivity_ViewBinding(final BrushQuestionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, so every id here must exist in
    // the layout; the quoted text only names the field and method in that error.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_collect, "field 'mBtnCollect' and method 'judgeCollect'");
    target.mBtnCollect = Utils.castView(view, R.id.btn_collect, "field 'mBtnCollect'", DrawableTextView.class);
    // The raw view is kept so that unbind can detach its listener after the target's field has
    // been cleared.
    viewBtnCollect = view;
    // The debouncing listener ignores rapid repeat taps, so one double tap does not call
    // judgeCollect twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.judgeCollect();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_wrong, "field 'mBtnAddWrong' and method 'judgeAddWrong'");
    target.mBtnAddWrong = Utils.castView(view, R.id.btn_add_wrong, "field 'mBtnAddWrong'", TextView.class);
    viewBtnAddWrong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.judgeAddWrong();
      }
    });
    target.mVpQuestionContainer = Utils.findRequiredViewAsType(source, R.id.vp_exam, "field 'mVpQuestionContainer'", ViewGroup.class);
    target.mVpBottomTools = Utils.findRequiredViewAsType(source, R.id.rl_bottom_tools, "field 'mVpBottomTools'", ViewGroup.class);
    target.mTvCurrentNum = Utils.findRequiredViewAsType(source, R.id.tv_current_num, "field 'mTvCurrentNum'", DrawableTextView.class);
    target.mTvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'mTvTotalNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_question_num, "field 'mBtnQuestionNum' and method 'openQuestionWindow'");
    target.mBtnQuestionNum = Utils.castView(view, R.id.rl_question_num, "field 'mBtnQuestionNum'", ViewGroup.class);
    viewRlQuestionNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openQuestionWindow();
      }
    });
    target.mTvRightCount = Utils.findRequiredViewAsType(source, R.id.tv_right_count, "field 'mTvRightCount'", DrawableTextView.class);
    target.mTvErrorCount = Utils.findRequiredViewAsType(source, R.id.tv_error_count, "field 'mTvErrorCount'", DrawableTextView.class);
  }

  @Override
  public void unbind() {
    BrushQuestionActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mBtnCollect = null;
    target.mBtnAddWrong = null;
    target.mVpQuestionContainer = null;
    target.mVpBottomTools = null;
    target.mTvCurrentNum = null;
    target.mTvTotalNum = null;
    target.mBtnQuestionNum = null;
    target.mTvRightCount = null;
    target.mTvErrorCount = null;

    // Listeners are removed through the kept views rather than the target fields, which were
    // nulled just above.
    viewBtnCollect.setOnClickListener(null);
    viewBtnCollect = null;
    viewBtnAddWrong.setOnClickListener(null);
    viewBtnAddWrong = null;
    viewRlQuestionNum.setOnClickListener(null);
    viewRlQuestionNum = null;
  }
}
