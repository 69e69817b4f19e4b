/*
 * Answer-sheet dialog content: a five-column grid of question numbers from the supplied adapter, a
 * close button and an optional submit button. Picking a number or submitting first dismisses the
 * dialog and then reports to OnSelectListner. The adapter and the submit flag are read only in
 * initView, so they must be set before the view is created.
 */
package com.draveno.homework.exam.view.proxy;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draveno.detail.view.proxy.DialogViewProxy;
import com.draveno.homework.R;
import com.draveno.homework.exam.adapter.examnum.BaseExamQuestionNumAdapter;

/**
 * 答题卡：题号格子，点题号跳到该题；需要时带"交卷"按钮。放在对话框里显示，选题或交卷后对话框收起
 */
public class ExamQuestionNumViewProxy extends DialogViewProxy implements View.OnClickListener {
    private BaseExamQuestionNumAdapter mQuestionNumAdapter;
    private OnSelectListner mOnSelectListner;
    private boolean mNeedCommit;

    @Override
    public int getLayoutId() {
        return R.layout.view_exam_question_num;
    }

    @Override
    protected boolean shouldBindButterKinfe() {
        return false;
    }

    @Override
    protected void initView(ViewGroup contentView) {
        super.initView(contentView);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        // Without an adapter the grid stays empty and no number can be picked.
        if (mQuestionNumAdapter != null) {
            mQuestionNumAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Dismiss runs before the callback, so the listener acts with the dialog
                    // already closed; position is the adapter index, 0 for the first question.
                    dismiss();
                    if (mOnSelectListner != null) {
                        mOnSelectListner.onSelect(position);
                    }
                }
            });
            recyclerView.setAdapter(mQuestionNumAdapter);
        }
        View btnCommit = findViewById(R.id.btn_commit);
        // mNeedCommit is read only here, so calling setNeedCommit after the view exists does not
        // change the button.
        btnCommit.setVisibility(mNeedCommit ? View.VISIBLE : View.GONE);
        btnCommit.setOnClickListener(this);
        findViewById(R.id.btn_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both buttons share this handler and are told apart by id; any other id is ignored.
        int id = v.getId();
        if (id == R.id.btn_close) {
            dismiss();
        } else if (id == R.id.btn_commit) {
            dismiss();
            if (mOnSelectListner != null) {
                mOnSelectListner.onCommit();
            }
        }
    }

    public void setQuestionNumAdapter(BaseExamQuestionNumAdapter questionNumAdapter) {
        mQuestionNumAdapter = questionNumAdapter;
    }

    public void setOnSelectListner(OnSelectListner onSelectListner) {
        mOnSelectListner = onSelectListner;
    }

    /**
     * 是否显示"交卷"，默认不显示
     */
    public void setNeedCommit(boolean needCommit) {
        mNeedCommit = needCommit;
    }

    public interface OnSelectListner {
        void onSelect(int position);

        void onCommit();
    }
}
