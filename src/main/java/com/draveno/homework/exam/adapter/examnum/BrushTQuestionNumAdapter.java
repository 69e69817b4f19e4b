/*
 * Colors each cell from the question's isRight: true gives correct, false gives wrong, and null
 * gives unanswered unless mNoDataIsError is set.
 */
package com.draveno.homework.exam.adapter.examnum;

import com.draveno.homework.R;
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
    protected int getBackground(ExamQuestionBean item) {
        // The boxed getter is used so a missing result can be told apart from a false one.
        Boolean right = item.getIsRight();
        if (right == null) {
            return mNoDataIsError ? R.drawable.bg_exam_result_answer_sheet_wrong : R.drawable.bg_exam_result_answer_sheet_unanswer;
        }
        return right ? R.drawable.bg_exam_result_answer_sheet_correct : R.drawable.bg_exam_result_answer_sheet_wrong;
    }

    /**
     * Only cells bound after this call use the new setting; cells already drawn change when they
     * are rebound.
     */
    public void setNoDataIsError(boolean noDataIsError) {
        mNoDataIsError = noDataIsError;
    }
}
