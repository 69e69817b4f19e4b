package com.draveno.homework.exam.adapter.examnum;

import com.draveno.homework.exam.bean.ExamQuestionBean;

import java.util.List;

/**
 * 刷题的答题卡：答对绿色，答错红色，未答灰色（setNoDataIsError 时未答也算错）
 */
public class BrushTQuestionNumAdapter extends BaseExamQuestionNumAdapter {
    private boolean mNoDataIsError;

    public BrushTQuestionNumAdapter(List<ExamQuestionBean> list) {
        super(list);
    }

    @Override
    protected int getState(ExamQuestionBean item) {
        Boolean right = item.getIsRight();
        if (right == null) {
            return mNoDataIsError ? STATE_WRONG : STATE_UNANSWER;
        }
        return right ? STATE_RIGHT : STATE_WRONG;
    }

    public void setNoDataIsError(boolean noDataIsError) {
        mNoDataIsError = noDataIsError;
    }
}
