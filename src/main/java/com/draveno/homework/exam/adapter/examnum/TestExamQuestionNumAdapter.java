package com.draveno.homework.exam.adapter.examnum;

import com.draveno.homework.exam.bean.ExamQuestionBean;

import java.util.List;

/**
 * 练习、考试中的答题卡：不公布对错，只分已答与未答
 */
public class TestExamQuestionNumAdapter extends BaseExamQuestionNumAdapter {

    public TestExamQuestionNumAdapter(List<ExamQuestionBean> list) {
        super(list);
    }

    @Override
    protected int getState(ExamQuestionBean item) {
        return isAnswered(item) ? STATE_ANSWERED : STATE_UNANSWER;
    }
}
