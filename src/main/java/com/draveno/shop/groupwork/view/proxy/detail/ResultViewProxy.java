/*
 * Shows a finished group's members with a one-line result text chosen from its status, with no
 * empty slots and no countdown.
 */
package com.draveno.shop.groupwork.view.proxy.detail;

import android.view.ViewGroup;
import android.widget.TextView;

import com.draveno.shop.R;

/**
 * 参不了的团：拼团失败（状态 5）或已满员（6），和参团的人。
 */
public class ResultViewProxy extends BaseGroupWorkDetailViewProxy {

    @Override
    public int getLayoutId() {
        return R.layout.view_group_work_result;
    }

    @Override
    protected void initView(ViewGroup contentView) {
        super.initView(contentView);
        TextView tvResult = findViewById(R.id.tv_result);
        tvResult.setText(resultText());
    }

    /**
     * 显示的结果
     */
    protected int resultText() {
        // Any status other than 5 takes the second text, so 6 and every other status show the same
        // line.
        return mData.getStatus() == 5 ? R.string.group_work_tip13 : R.string.group_work_tip14;
    }
}
