/*
 * Marks a cell as answered when the user's answer text is not blank.
 */
package com.draveno.homework.exam.adapter.examnum;

import com.draveno.homework.R;
import com.draveno.homework.exam.bean.ExamQuestionBean;
import com.draveno.homework.exam.business.ExamHelper;

import java.util.List;

/**
 * 练习、考试中的答题卡：不公布对错，只分已答与未答
 */
public class TestExamQuestionNumAdapter extends BaseExamQuestionNumAdapter {

    public TestExamQuestionNumAdapter(List<ExamQuestionBean> list) {
        super(list);
    }

    @Override
    protected int getBackground(ExamQuestionBean item) {
        // Because of trim, a whitespace-only answer counts as unanswered; getUserRs must return
        // non-null or this call throws.
        return ExamHelper.getUserRs(item).trim().length() > 0
                ? R.drawable.bg_exam_result_answer_sheet_unmaking : R.drawable.bg_exam_result_answer_sheet_unanswer;
    }
}
