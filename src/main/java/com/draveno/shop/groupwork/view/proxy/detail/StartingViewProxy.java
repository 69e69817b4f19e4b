/*
 * Shows an open group: its members, one empty slot per missing member, and a countdown started
 * once from the bean's time when the view inflates.
 */
package com.draveno.shop.groupwork.view.proxy.detail;

import android.view.ViewGroup;

import com.draveno.shop.R;

/**
 * 拼团进行中：参团的人和空位、剩下的时间；时间到了让页面重新取拼团。
 */
public class StartingViewProxy extends BaseGroupWorkDetailViewProxy {

    @Override
    public int getLayoutId() {
        return R.layout.view_group_work_starting;
    }

    @Override
    protected void initView(ViewGroup contentView) {
        super.initView(contentView);
        startCountDown(findViewById(R.id.tv_time), getString(R.string.group_work_tip12), mData.getTime());
    }

    @Override
    protected int emptyCount() {
        // Called while the base initView builds the list, so mData must already be set at that
        // point.
        return mData.getResidueNum();
    }
}
