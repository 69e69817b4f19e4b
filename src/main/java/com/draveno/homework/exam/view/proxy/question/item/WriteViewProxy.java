/*
 * One text box holds the whole answer: refresh() fills it from the saved answer and enables it
 * only when editable, and getAnswer() returns the trimmed text, so spaces alone read as empty.
 */
package com.draveno.homework.exam.view.proxy.question.item;

import android.view.ViewGroup;
import android.widget.EditText;

import com.draveno.homework.R;
import com.draveno.homework.exam.business.ExamHelper;

/**
 * 简答题：一个多行输入框，点"确定"作答
 */
public class WriteViewProxy extends BaseItemViewProxy {
    private EditText mEtAnswer;

    @Override
    public int getLayoutId() {
        return R.layout.view_exam_write;
    }

    @Override
    protected void initView(ViewGroup contentView) {
        // Found before super.initView(), which may call refresh().
        mEtAnswer = contentView.findViewById(R.id.et_answer);
        super.initView(contentView);
    }

    @Override
    protected void refresh() {
        mEtAnswer.setText(ExamHelper.getUserRs(mBean));
        mEtAnswer.setEnabled(mEditable);
    }

    @Override
    public String getAnswer() {
        return mEtAnswer.getText().toString().trim();
    }
}
