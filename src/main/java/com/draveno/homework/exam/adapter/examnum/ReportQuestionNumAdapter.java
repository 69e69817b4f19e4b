/*
 * Renders an answer-sheet grid for an exam report. Each Integer item is an answer state, and its
 * cell shows a 1-based question number from the holder's layout position. The cell also gets a
 * state-specific background and text color.
 */
package com.draveno.homework.exam.adapter.examnum;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.draveno.common.adapter.base.BaseReclyViewHolder;
import com.draveno.common.adapter.base.BaseRecyclerAdapter;
import com.draveno.common.utils.ResourceUtil;
import com.draveno.homework.R;

import java.util.List;

public class ReportQuestionNumAdapter extends BaseRecyclerAdapter<Integer, BaseReclyViewHolder> {
    private boolean mNoDataIsError;

    public ReportQuestionNumAdapter(List<Integer> list) {
        super(list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_recly_exam_question_num;
    }

    @Override
    protected void convert(BaseReclyViewHolder helper, Integer item) {
        //题号
        String titleNum = String.valueOf(helper.getLayoutPosition() + 1);
        helper.setText(R.id.tv_question_num, titleNum);
        TextView textView = helper.getView(R.id.tv_question_num);
        Drawable background;
		// Unanswered takes the layout's text color back. The other states switch to white.
		if (item == 0){
        //答题状态  item == 0  未答题   1 正确答题    2错误答题
            background = ResourceUtil.getDrawable(R.drawable.bg_exam_result_answer_sheet_unanswer, true);
			textView.setTextColor(ResourceUtil.getColor(R.color.textColor));
        } else if (item == 1){
			//正确答题
            background = ResourceUtil.getDrawable(R.drawable.bg_exam_result_answer_sheet_correct, true);
			textView.setTextColor(ResourceUtil.getColor(R.color.white));
        } else if (item == 2){
			//错误答题
            background = ResourceUtil.getDrawable(R.drawable.bg_exam_result_answer_sheet_wrong, true);
			textView.setTextColor(ResourceUtil.getColor(R.color.white));
        } else {
        //标记答题
            background = ResourceUtil.getDrawable(R.drawable.bg_exam_result_answer_sheet_unmaking, true);
			textView.setTextColor(ResourceUtil.getColor(R.color.white));
        }
        // The background is set last, after the branch has picked it.
        textView.setBackground(background);
    }

    /**
     * Only stores the flag.
     */
    public void setNoDataIsError(boolean bool) {
        mNoDataIsError = bool;
    }
}
