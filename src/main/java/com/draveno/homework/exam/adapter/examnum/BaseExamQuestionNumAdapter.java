/*
 * Binds the answer-sheet grid. Each cell shows its 1-based position and a background chosen by the
 * subclass's getBackground, and the text color follows from that background.
 */
package com.draveno.homework.exam.adapter.examnum;

import android.widget.TextView;

import com.draveno.common.adapter.base.BaseReclyViewHolder;
import com.draveno.common.adapter.base.BaseRecyclerAdapter;
import com.draveno.common.utils.ResourceUtil;
import com.draveno.homework.R;
import com.draveno.homework.exam.bean.ExamQuestionBean;

import java.util.List;

/**
 * 答题卡的题号格子，底色由子类按题目的作答情况决定
 */
public abstract class BaseExamQuestionNumAdapter extends BaseRecyclerAdapter<ExamQuestionBean, BaseReclyViewHolder> {
    public BaseExamQuestionNumAdapter(List<ExamQuestionBean> list) {
        super(list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_recly_exam_question_num;
    }

    @Override
    protected void convert(BaseReclyViewHolder helper, ExamQuestionBean item) {
        // The number comes from the adapter position, not from the question; the third cell shows
        // 3.
        helper.setText(R.id.tv_question_num, String.valueOf(helper.getLayoutPosition() + 1));
        TextView textView = helper.getView(R.id.tv_question_num);
        int background = getBackground(item);
        textView.setBackground(ResourceUtil.getDrawable(background, true));
        // Only the unanswered background gets the normal text color; every other background,
        // including any new one, gets white text.
        textView.setTextColor(ResourceUtil.getColor(background == R.drawable.bg_exam_result_answer_sheet_unanswer ? R.color.textColor : R.color.white));
    }

    /**
     * 格子的底色：bg_exam_result_answer_sheet_unanswer、_correct、_wrong 或 _unmaking（已答）
     */
    protected abstract int getBackground(ExamQuestionBean item);
}
