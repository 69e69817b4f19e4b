/*
 * Fills a bottom bar with the group size and the group price once, when it inflates. It has no
 * refresh, so its data must be set before the proxy is added, as ShopActivity does.
 */
package com.draveno.shop.groupwork.view.proxy;

import android.view.ViewGroup;
import android.widget.TextView;

import com.draveno.inside.busniess.ui.UIFactory;
import com.draveno.inside.view.NotifyViewProxy;
import com.draveno.shop.R;
import com.draveno.shop.groupwork.bean.GroupworkSimpleBean;

/**
 * 下单页底部的拼团信息：几人团和拼团价。
 */
public class GroupWorkShopBottomViewProxy extends NotifyViewProxy<GroupworkSimpleBean> {

    @Override
    public int getLayoutId() {
        return R.layout.view_group_work_shop_bottom;
    }

    @Override
    protected void initView(ViewGroup contentView) {
        super.initView(contentView);
        TextView tvNum = findViewById(R.id.tv_group_num);
        TextView tvPrice = findViewById(R.id.tv_price);
        // Reads mData directly here, so setData has to run before initView.
        tvNum.setText(getString(R.string.group_work_tip17, mData.getGroupTotalNum()));
        tvPrice.setText(UIFactory.createPrice(mData.getPrice()));
    }

    @Override
    protected boolean shouldBindButterKinfe() {
        return false;
    }
}
