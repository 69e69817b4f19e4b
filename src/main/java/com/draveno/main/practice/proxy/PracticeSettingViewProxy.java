/*
 * Presents a dialog of practice shortcuts: start practicing, history, wrong-question book,
 * collection and close. Each button is found by id in initView and routed through one onClick. The
 * first two start activities by class. The next two open the same category activity with different
 * type constants, and close dismisses the dialog.
 */
package com.draveno.main.practice.proxy;

import android.view.View;
import android.view.ViewGroup;

import com.draveno.detail.view.proxy.DialogViewProxy;
import com.draveno.main.R;
import com.draveno.main.practice.activity.PracticeBrushActivity;
import com.draveno.main.practice.activity.PracticeCollectionCategoryActivity;
import com.draveno.main.practice.activity.PracticeHistoryActivity;

/**
 * 练习 setting
 */

public class PracticeSettingViewProxy extends DialogViewProxy implements View.OnClickListener {

    private View mBrush;
    private View mHistory;
    private View mWrong;
    private View mCollection;
    private View mClose;

    @Override
    protected boolean shouldBindButterKinfe() {
        // Views are found by id below rather than bound by ButterKnife.
        return false;
    }

    @Override
    protected void initView(ViewGroup parentView) {
        super.initView(parentView);
        setDefaultStatusBarPadding();
        mBrush = findViewById(R.id.brush);
        mHistory = findViewById(R.id.history);
        mWrong = findViewById(R.id.wrong);
        mCollection = findViewById(R.id.collection);
        mClose = findViewById(R.id.close);
        mBrush.setOnClickListener(this);
        mHistory.setOnClickListener(this);
        mWrong.setOnClickListener(this);
        mCollection.setOnClickListener(this);
        mClose.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_home_practice_setting;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; an id outside these five does nothing.
        int i = v.getId();
        if (i == R.id.brush) {
            forwardPracticeBrush();

        } else if (i == R.id.history) {
            forwardPracticeHistory();

        } else if (i == R.id.wrong) {
            forwardPracticeWrong();

        } else if (i == R.id.collection) {
            forwardPracticeCollection();

        } else if (i == R.id.close) {
            dismiss();

        }
    }

    /**
     * 开始刷题
     */
    public void forwardPracticeBrush() {
        startActivity(PracticeBrushActivity.class);
    }

    /**
     * 刷题历史
     */
    public void forwardPracticeHistory() {
        startActivity(PracticeHistoryActivity.class);
    }

    /**
     * 错题本
     */
    public void forwardPracticeWrong() {
        // Wrong-question book and collection share PracticeCollectionCategoryActivity and are told
        // apart only by the constant passed.
        PracticeCollectionCategoryActivity.forward(getActivity(), PracticeCollectionCategoryActivity.WRONG_CATEGORY);
    }

    /**
     * 收藏夹
     */
    public void forwardPracticeCollection() {
        PracticeCollectionCategoryActivity.forward(getActivity(), PracticeCollectionCategoryActivity.COLLECTION_CATEGORY);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
