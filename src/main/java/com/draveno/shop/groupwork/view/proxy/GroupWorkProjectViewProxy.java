/*
 * Shows a group-buy bar built from a JSON object, with the price, the group size and a countdown,
 * all refilled whenever data arrives. Refreshing is started from two places: initView after the
 * views are found, and setData after new data arrives. notifyDataChanged writes only once both
 * have happened, so the two calls can come in either order.
 */
package com.draveno.shop.groupwork.view.proxy;

import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.draveno.inside.busniess.ui.UIFactory;
import com.draveno.inside.view.NotifyViewProxy;
import com.draveno.shop.R;

/**
 * 项目详情里的拼团活动条，数据是项目的 extra：money 拼团价，nums 几人团，time 离活动结束的秒数。
 * 倒计时到了让页面重新取项目。
 */
public class GroupWorkProjectViewProxy extends NotifyViewProxy<JSONObject> {
    /**
     * Stays null until initView runs, so notifyDataChanged uses it to tell whether the views exist
     * yet.
     */
    private TextView mTvPrice;
    private TextView mTvNum;
    private TextView mTvTime;

    @Override
    public int getLayoutId() {
        return R.layout.view_group_work_project;
    }

    @Override
    protected void initView(ViewGroup contentView) {
        super.initView(contentView);
        mTvPrice = findViewById(R.id.tv_price);
        mTvNum = findViewById(R.id.tv_group_num);
        mTvTime = findViewById(R.id.tv_time);
        notifyDataChanged();
    }

    /**
     * 页面重新取到项目时只调 setData，这里跟着刷新
     */
    @Override
    public void setData(JSONObject data) {
        super.setData(data);
        notifyDataChanged();
    }

    @Override
    public void notifyDataChanged() {
        // setData can run before the layout is inflated, and mData is null before any data
        // arrives; in both cases this returns, and the later call fills the views.
        if (mTvPrice == null || mData == null) {
            return;
        }
        mTvPrice.setText(UIFactory.createPrice(mData.getString("money")));
        mTvNum.setText(getString(R.string.group_work_tip17, mData.getIntValue("nums")));
        // With fastjson, a missing "time" key reads as 0 through getLongValue, and a missing
        // "nums" key also reads as 0.
        startCountDown(mTvTime, getString(R.string.group_work_tip12), mData.getLongValue("time"));
    }

    @Override
    protected boolean shouldBindButterKinfe() {
        return false;
    }
}
