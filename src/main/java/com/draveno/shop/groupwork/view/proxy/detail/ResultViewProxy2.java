package com.draveno.shop.groupwork.view.proxy.detail;

import android.view.ViewGroup;
import android.widget.TextView;

import com.draveno.shop.R;

/**
 * 拼团成功（状态 1、3）和成团的人。
 */
public class ResultViewProxy2 extends BaseGroupWorkDetailViewProxy {

    @Override
    public int getLayoutId() {
        return R.layout.view_group_work_result;
    }

    @Override
    protected void initView(ViewGroup contentView) {
        super.initView(contentView);
        TextView tvResult = findViewById(R.id.tv_result);
        tvResult.setText(R.string.group_work_tip15);
    }
}
