package com.draveno.shop.coupon.view.acitivty;

import com.draveno.common.activity.BaseActivity;
import com.draveno.shop.R;

/**
 * 我的优惠券：个人中心打开的页面；只有标题的普通页面（没有列出用户优惠券的接口）。
 */
public class MyCouponActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_center_plain;
    }

    @Override
    public void init() {
        setTabTitle("我的优惠券");
    }
}
