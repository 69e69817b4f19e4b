/*
 * Renders one question and drives its answering. show fills in the type, title and answer area,
 * plus the result panel in states 2 and 3, while onItemAnswer stores and grades an answer. Answers
 * arrive either directly from the item view or through the confirm button, which pulls the item's
 * current answer. The item view and listener must be set before the view is created, and setData
 * or changeState re-render through show.
 */
package com.draveno.homework.exam.view.proxy.question;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draveno.common.proxy.RxViewProxy;
import com.draveno.common.server.observer.DefaultObserver;
import com.draveno.common.utils.ResourceUtil;
import com.draveno.common.utils.ToastUtil;
import com.draveno.common.utils.ViewUtil;
import com.draveno.detail.live.test.bean.SelfAnswerBean;
import com.draveno.homework.R;
import com.draveno.homework.exam.bean.ExamQuestionBean;
import com.draveno.homework.exam.business.ExamHelper;
import com.draveno.homework.exam.view.proxy.question.item.BaseItemViewProxy;

import io.reactivex.Observable;

/**
 * 一道试题：题型、题干、作答区（由题型对应的 item 视图代理负责）和解析。
 * 状态 examState：0 未作答，1 已作答（不公布对错），2 公布对错与解析，3 详情（同 2），4 错题重做（同 0）。
 * 0、1、4 可以作答；作答后先判对错，再经 OnAnswerListner 的 filter（为 null 时直接通过）交给其观察者。
 */
public class ExamQuestionViewProxy extends RxViewProxy implements BaseItemViewProxy.OnItemAnswerListner {
    /**
     * The caller chooses this answer area; initView adds it as a child proxy, and it is reused
     * when setData switches to another question.
     */
    private BaseItemViewProxy mBaseItemView;
    private OnAnswerListner mOnAnswerListner;
    private ExamQuestionBean mBean;

    private TextView mTvType;
    private TextView mTvTitle;
    private ViewGroup mVpItem;
    private View mBtnConfirm;
    private View mVpAnalysis;
    private TextView mTvResult;
    private TextView mTvRightAnswer;
    private TextView mTvUserAnswer;
    private TextView mTvAnalysis;

    @Override
    public int getLayoutId() {
        return R.layout.view_exam_question;
    }

    @Override
    protected boolean shouldBindButterKinfe() {
        return false;
    }

    @Override
    protected void initView(ViewGroup contentView) {
        super.initView(contentView);
        mTvType = findViewById(R.id.tv_question_type);
        mTvTitle = findViewById(R.id.tv_title);
        mVpItem = findViewById(R.id.vp_item);
        mBtnConfirm = findViewById(R.id.btn_confirm);
        mVpAnalysis = findViewById(R.id.vp_analysis);
        mTvResult = findViewById(R.id.tv_result);
        mTvRightAnswer = findViewById(R.id.tv_right_answer);
        mTvUserAnswer = findViewById(R.id.tv_user_answer);
        mTvAnalysis = findViewById(R.id.tv_analysis);
        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBaseItemView != null) {
                    // Confirm reads the item's current answer and sends it down the same path as a
                    // direct answer, so the empty check and grading apply either way.
                    onItemAnswer(mBaseItemView.getAnswer());
                }
            }
        });
        if (mBaseItemView != null) {
            mBaseItemView.setOnItemAnswerListner(this);
            getViewProxyChildMannger().addViewProxy(mVpItem, mBaseItemView, mBaseItemView.getDefaultTag());
        }
        // A bean set before the view was built is rendered now, since show does nothing until
        // isInit is true.
        show();
    }

    /**
     * 作答区，须在本代理加入页面之前设置
     */
    public void setBaseItemView(BaseItemViewProxy baseItemView) {
        mBaseItemView = baseItemView;
    }

    public void setOnAnswerListner(OnAnswerListner onAnswerListner) {
        mOnAnswerListner = onAnswerListner;
    }

    public void setData(ExamQuestionBean bean) {
        // The question shown before lets go of this proxy, which now shows another one.
        if (mBean != null && mBean != bean && mBean.getViewProxy() == this) {
            mBean.setViewProxy(null);
        }
        mBean = bean;
        show();
    }

    public void changeState(int state) {
        if (mBean == null) {
            return;
        }
        // The state is stored on the bean itself, so any other proxy that later shows the same
        // bean sees the same state.
        mBean.setExamState(state);
        show();
    }

    public boolean isRight() {
        return mBean != null && mBean.isRight();
    }

    private boolean canAnswer() {
        int state = mBean.getExamState();
        // States 2 and 3 are read-only, and any other number, such as 5, also blocks answering.
        return state == 0 || state == 1 || state == 4;
    }

    private void show() {
        if (mBean == null || !isInit()) {
            return;
        }
        String type = ExamHelper.getTypeName(mBean.getItemType());
        // Example: a single-choice question with score 5 and showScore on reads 单选题（5分）.
        if (mBean.isShowScore() && mBean.getScore() != null) {
            type = type + "（" + mBean.getScore() + "分）";
        }
        mTvType.setText(type);
        mTvTitle.setText(mBean.getTitle());
        boolean canAnswer = canAnswer();
        if (mBaseItemView != null) {
            mBaseItemView.setData(mBean, canAnswer);
        }
        // Confirm is shown only when answering is allowed and the item view asks for it through
        // needConfirm.
        ViewUtil.setVisibility(mBtnConfirm, canAnswer && mBaseItemView != null && mBaseItemView.needConfirm() ? View.VISIBLE : View.GONE);
        int state = mBean.getExamState();
        if (state == 2 || state == 3) {
            mVpAnalysis.setVisibility(View.VISIBLE);
            Boolean right = mBean.getIsRight();
            // A null result means judge found no stored answer, and it gets its own colour,
            // distinct from right and wrong.
            if (right == null) {
                mTvResult.setText("未作答");
                mTvResult.setTextColor(ResourceUtil.getColor(R.color.exam_unanswer));
            } else if (right) {
                mTvResult.setText("回答正确");
                mTvResult.setTextColor(ResourceUtil.getColor(R.color.exam_right));
            } else {
                mTvResult.setText("回答错误");
                mTvResult.setTextColor(ResourceUtil.getColor(R.color.exam_wrong));
            }
            // Both answers pass through getAnswerText, so fill-in answers display as comma-joined
            // blanks rather than raw JSON.
            mTvRightAnswer.setText("正确答案：" + ExamHelper.getAnswerText(mBean, mBean.getAnswer()));
            mTvUserAnswer.setText("你的答案：" + ExamHelper.getAnswerText(mBean, ExamHelper.getUserRs(mBean)));
            mTvAnalysis.setText("解析：" + (mBean.getAnalysis() == null ? "" : mBean.getAnalysis()));
        } else {
            mVpAnalysis.setVisibility(View.GONE);
        }
    }

    /**
     * 作答：记下答案并判分，再交给 filter 与观察者
     */
    @Override
    public void onItemAnswer(String rs) {
        if (mBean == null || !canAnswer()) {
            return;
        }
        // A blank answer shows a toast and stops before anything is stored, so it never overwrites
        // an earlier answer.
        if (rs == null || rs.trim().length() == 0) {
            ToastUtil.show("请先作答");
            return;
        }
        SelfAnswerBean userAnswer = mBean.getUserAnswer();
        if (userAnswer == null) {
            userAnswer = new SelfAnswerBean();
            mBean.setUserAnswer(userAnswer);
        }
        // The answer and its grade are stored on the bean before the filter runs, so they remain
        // even if the filter's observable later errors.
        userAnswer.setRs(rs);
        mBean.setIsRight(ExamHelper.judge(mBean, rs));
        show();
        if (mOnAnswerListner == null) {
            return;
        }
        Observable<Boolean> filter = mOnAnswerListner.filter();
        if (filter == null) {
            // A null filter is replaced with just(true), so the observer still receives a value
            // when no upload or check is set up.
            filter = Observable.just(true);
        }
        // The observer is fetched for each answer with this proxy passed in, so the listener knows
        // which question view answered.
        filter.subscribe(mOnAnswerListner.getObsver(this));
    }

    public interface OnAnswerListner {
        /**
         * 作答通过 filter 后的观察者
         */
        DefaultObserver<Boolean> getObsver(ExamQuestionViewProxy viewProxy);

        /**
         * 作答的上传或拦截；为 null 时直接通过
         */
        Observable<Boolean> filter();
    }
}
