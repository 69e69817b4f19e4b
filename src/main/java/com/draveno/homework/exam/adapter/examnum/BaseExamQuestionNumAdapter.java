package com.draveno.homework.exam.adapter.examnum;

import android.widget.TextView;

import com.draveno.common.adapter.base.BaseReclyViewHolder;
import com.draveno.common.adapter.base.BaseRecyclerAdapter;
import com.draveno.common.utils.ResourceUtil;
import com.draveno.homework.R;
import com.draveno.homework.exam.bean.ExamQuestionBean;

import java.util.List;

/**
 * 答题卡的题号格子，颜色由子类按题目的作答情况决定
 */
public abstract class BaseExamQuestionNumAdapter extends BaseRecyclerAdapter<ExamQuestionBean, BaseReclyViewHolder> {
    public static final int STATE_UNANSWER = 0;
    public static final int STATE_RIGHT = 1;
    public static final int STATE_WRONG = 2;
    public static final int STATE_ANSWERED = 3;

    public BaseExamQuestionNumAdapter(List<ExamQuestionBean> list) {
        super(list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_recly_exam_question_num;
    }

    @Override
    protected void convert(BaseReclyViewHolder helper, ExamQuestionBean item) {
        helper.setText(R.id.tv_question_num, String.valueOf(helper.getLayoutPosition() + 1));
        TextView textView = helper.getView(R.id.tv_question_num);
        int background;
        switch (getState(item)) {
            case STATE_RIGHT:
                background = R.drawable.bg_exam_result_answer_sheet_correct;
                break;
            case STATE_WRONG:
                background = R.drawable.bg_exam_result_answer_sheet_wrong;
                break;
            case STATE_ANSWERED:
                background = R.drawable.bg_exam_result_answer_sheet_unmaking;
                break;
            default:
                background = R.drawable.bg_exam_result_answer_sheet_unanswer;
                break;
        }
        textView.setBackground(ResourceUtil.getDrawable(background, true));
        textView.setTextColor(ResourceUtil.getColor(background == R.drawable.bg_exam_result_answer_sheet_unanswer ? R.color.textColor : R.color.white));
    }

    /**
     * STATE_UNANSWER、STATE_RIGHT、STATE_WRONG 或 STATE_ANSWERED
     */
    protected abstract int getState(ExamQuestionBean item);

    protected static boolean isAnswered(ExamQuestionBean item) {
        return item.getUserAnswer() != null && item.getUserAnswer().getRs() != null
                && item.getUserAnswer().getRs().trim().length() > 0;
    }
}
