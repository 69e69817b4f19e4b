/*
 * Connects the activity's view fields and click handlers to its layout. The constructor looks up
 * each id in the source view (the window's decor view by default) and assigns the typed view to
 * the matching field. For three ids it also sets a click listener that calls judgeCollect,
 * judgeAddWrong or openQuestionWindow. unbind reverses all of this and may run once; a second call
 * throws.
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

public class PracticeQuestionActivity_ViewBinding implements Unbinder {

    private PracticeQuestionActivity target;

    /**
     * The clicked views are kept so unbind can remove their listeners.
     */
    private View collectClickView;
    private View addWrongClickView;
    private View questionNumClickView;

    public PracticeQuestionActivity_ViewBinding(PracticeQuestionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PracticeQuestionActivity_ViewBinding(PracticeQuestionActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent; the description text is used in that
        // error's message.
        view = Utils.findRequiredView(source, R.id.img_collect, "field 'mBtnCollect' and method 'judgeCollect'");
        target.mBtnCollect = Utils.castView(view, R.id.img_collect, "field 'mBtnCollect'", ImageView.class);
        collectClickView = view;
        // The debouncing listener ignores a second click that arrives right after the first, so a
        // quick double tap does not send two favourite requests.
        collectClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.judgeCollect();
            }
        });
        // The same view lookup and type check, for fields that take no click handler.
        target.mTvRightCount = Utils.findRequiredViewAsType(source, R.id.tv_right_count, "field 'mTvRightCount'", DrawableTextView.class);
        target.mTvErrorCount = Utils.findRequiredViewAsType(source, R.id.tv_error_count, "field 'mTvErrorCount'", DrawableTextView.class);
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", ViewGroup.class);
        target.mVpQuestionContainer = Utils.findRequiredViewAsType(source, R.id.vp_question_container, "field 'mVpQuestionContainer'", ViewGroup.class);
        target.mTvCurrentNum = Utils.findRequiredViewAsType(source, R.id.tv_current_num, "field 'mTvCurrentNum'", DrawableTextView.class);
        target.mTvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'mTvTotalNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_add_wrong, "field 'mBtnAddWrong' and method 'judgeAddWrong'");
        target.mBtnAddWrong = Utils.castView(view, R.id.btn_add_wrong, "field 'mBtnAddWrong'", TextView.class);
        addWrongClickView = view;
        addWrongClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.judgeAddWrong();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_question_num, "field 'mBtnQuestionNum' and method 'openQuestionWindow'");
        target.mBtnQuestionNum = view;
        questionNumClickView = view;
        questionNumClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openQuestionWindow();
            }
        });
        target.mVpBottomTools = Utils.findRequiredViewAsType(source, R.id.vp_bottom_tools, "field 'mVpBottomTools'", ViewGroup.class);
        target.mTvTestTitle = Utils.findRequiredViewAsType(source, R.id.tv_test_title, "field 'mTvTestTitle'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    }

    @Override
    public void unbind() {
        PracticeQuestionActivity target = this.target;
        // target is cleared first, so any later unbind call fails with this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, so activity code reached afterwards must
        // not use them.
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

        // Removing the listeners stops clicks on views that outlive the binding from calling back
        // into the activity.
        collectClickView.setOnClickListener(null);
        collectClickView = null;
        addWrongClickView.setOnClickListener(null);
        addWrongClickView = null;
        questionNumClickView.setOnClickListener(null);
        questionNumClickView = null;
    }
}
