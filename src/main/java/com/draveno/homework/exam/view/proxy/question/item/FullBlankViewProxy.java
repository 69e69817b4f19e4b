/*
 * Draws one input row per blank, prefilled from the user's saved answer, and reads the rows back
 * in order as a JSON array string; getAnswer() assumes each child of the container is one such
 * row.
 */
package com.draveno.homework.exam.view.proxy.question.item;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.draveno.homework.R;
import com.draveno.homework.exam.business.ExamHelper;

import java.util.List;

/**
 * 填空题：每空一个输入框，点"确定"作答；答案为各空的 JSON 数组文本
 */
public class FullBlankViewProxy extends BaseItemViewProxy {
    private ViewGroup mVpBlanks;

    @Override
    public int getLayoutId() {
        return R.layout.view_exam_blank;
    }

    @Override
    protected void initView(ViewGroup contentView) {
        // Looked up before super.initView(), which may call refresh(), and refresh() uses this
        // container.
        mVpBlanks = contentView.findViewById(R.id.vp_blanks);
        super.initView(contentView);
    }

    @Override
    protected void refresh() {
        mVpBlanks.removeAllViews();
        List<String> mine = ExamHelper.parseBlanks(ExamHelper.getUserRs(mBean));
        int count = ExamHelper.blankCount(mBean);
        for (int i = 0; i < count; i++) {
            View row = getLayoutInflater().inflate(R.layout.item_exam_blank, mVpBlanks, false);
            EditText editText = row.findViewById(R.id.et_blank);
            editText.setHint("第" + (i + 1) + "空");
            // Saved answers shorter than the blank count leave the remaining rows empty: 3 blanks
            // with a saved ["a"] give "a", "", "".
            editText.setText(i < mine.size() ? mine.get(i) : "");
            editText.setEnabled(mEditable);
            mVpBlanks.addView(row);
        }
    }

    @Override
    public String getAnswer() {
        JSONArray array = new JSONArray();
        boolean filled = false;
        for (int i = 0; i < mVpBlanks.getChildCount(); i++) {
            EditText editText = mVpBlanks.getChildAt(i).findViewById(R.id.et_blank);
            String text = editText.getText().toString().trim();
            filled |= text.length() > 0;
            array.add(text);
        }
        // One filled blank keeps the whole array, e.g. ["", "x"]; when every blank is empty the
        // result is "", which reads as no answer.
        return filled ? array.toJSONString() : "";
    }
}
