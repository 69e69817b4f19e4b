/*
 * Shows one order's title, id and price, all read from the order bean passed in the launch intent,
 * with no network fetch.
 */
package com.draveno.shop.view.actvity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.draveno.common.activity.BaseActivity;
import com.draveno.inside.busniess.ui.UIFactory;
import com.draveno.shop.R;
import com.draveno.shop.bean.OrderListBean;

/**
 * 订单详情：显示打开它时给的订单（"data"）
 */
public class OrderDetailActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void init() {
        setTabTitle(R.string.order_tip3);
        // The bean arrives as a Parcelable under "data", the same key that forward writes, so the
        // two must stay in step.
        OrderListBean bean = getIntent().getParcelableExtra("data");
        ((TextView) findViewById(R.id.tv_title)).setText(bean.getTitle());
        ((TextView) findViewById(R.id.tv_order_id)).setText(getString(R.string.order_tip4, bean.getOrderId()));
        ((TextView) findViewById(R.id.tv_price)).setText(UIFactory.createPrice(bean.getMoney()));
    }

    @Override
    protected boolean shouldBindButterKinfe() {
        return false;
    }

    /**
     * Starting this screen any other way also needs an OrderListBean under "data", because init
     * reads it without checking.
     */
    public static void forward(Context context, OrderListBean bean) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("data", bean);
        context.startActivity(intent);
    }
}
