/*
 * Hosts a single order-list proxy in a shared container layout, and sets its type from the launch
 * intent before the proxy is added.
 */
package com.draveno.shop.view.actvity;

import android.content.Context;
import android.content.Intent;

import com.draveno.common.activity.BaseActivity;
import com.draveno.shop.R;
import com.draveno.shop.view.proxy.MyOrderViewProxy;

/**
 * 我的订单：MyOrderViewProxy 列出订单，打开时给的 position 即订单类型（0 全部）
 */
public class MyOrderActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_center_container;
    }

    @Override
    protected boolean shouldBindButterKinfe() {
        return false;
    }

    @Override
    public void init() {
        setTabTitle("我的订单");
        MyOrderViewProxy proxy = new MyOrderViewProxy();
        // When the "position" extra is missing, the type defaults to 0. It is set before
        // addViewProxy, so it is already in place when the proxy is attached.
        proxy.setType(getIntent().getIntExtra("position", 0));
        getViewProxyMannger().addViewProxy(findViewById(R.id.container), proxy, proxy.getDefaultTag());
        proxy.setUserVisibleHint(true);
    }

    /**
     * Passes the order type as "position"; this extra name must match the one init reads.
     */
    public static void forward(Context context, int position) {
        Intent intent = new Intent(context, MyOrderActivity.class);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }
}
