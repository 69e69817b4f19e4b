/*
 * A plain screen with a layout and a title, and no other logic or data.
 */
package com.draveno.shop.view.actvity;

import com.draveno.common.activity.BaseActivity;
import com.draveno.shop.R;

/**
 * 购物车：一个普通页面，只有标题和提示
 */
public class ShopCartActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_cart;
    }

    @Override
    protected boolean shouldBindButterKinfe() {
        return false;
    }

    @Override
    public void init() {
        setTabTitle(R.string.shop_cart);
    }
}
