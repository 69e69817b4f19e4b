/*
 * Base of every answer area: it keeps the question bean and the editable flag, redraws through
 * refresh() once both the bean and the views exist, and passes an answer to one listener.
 * setData() may come before or after initView(), and either order ends in a refresh: initView()
 * redraws when a bean is already set, and setData() redraws when the views are already built.
 */
package com.draveno.homework.exam.view.proxy.question.item;

import android.view.ViewGroup;

import com.draveno.common.proxy.RxViewProxy;
import com.draveno.homework.exam.bean.ExamQuestionBean;

/**
 * 一道题的作答区。可作答时收集用户的输入；公布结果时（状态 2、3）展示作答与正确答案
 */
public abstract class BaseItemViewProxy extends RxViewProxy {
    protected ExamQuestionBean mBean;
    protected boolean mEditable;
    private OnItemAnswerListner mOnItemAnswerListner;

    /**
     * Off because each subclass looks up its views by hand in initView().
     */
    @Override
    protected boolean shouldBindButterKinfe() {
        return false;
    }

    @Override
    protected void initView(ViewGroup contentView) {
        super.initView(contentView);
        if (mBean != null) {
            refresh();
        }
    }

    public void setData(ExamQuestionBean bean, boolean editable) {
        mBean = bean;
        mEditable = editable;
        if (isInit()) {
            refresh();
        }
    }

    public void setOnItemAnswerListner(OnItemAnswerListner onItemAnswerListner) {
        mOnItemAnswerListner = onItemAnswerListner;
    }

    /**
     * 按题目与状态重画作答区
     */
    protected abstract void refresh();

    /**
     * 当前输入的答案，没有输入时为空串
     */
    public abstract String getAnswer();

    /**
     * 是否要点"确定"交答案；单选点选项即交
     */
    public boolean needConfirm() {
        return true;
    }

    /**
     * With no listener set, the answer goes nowhere.
     */
    protected void answer(String rs) {
        if (mOnItemAnswerListner != null) {
            mOnItemAnswerListner.onItemAnswer(rs);
        }
    }

    /**
     * 是否公布结果
     */
    protected boolean showResult() {
        return mBean != null && (mBean.getExamState() == 2 || mBean.getExamState() == 3);
    }

    public interface OnItemAnswerListner {
        void onItemAnswer(String rs);
    }
}
