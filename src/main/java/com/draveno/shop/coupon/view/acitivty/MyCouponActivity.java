/*
 * A screen that only passes its title 我的优惠券 to PlainActivity.
 */
package com.draveno.shop.coupon.view.acitivty;

import com.draveno.common.activity.PlainActivity;

/**
 * 我的优惠券：个人中心打开的页面；没有列出用户优惠券的接口。
 */
public class MyCouponActivity extends PlainActivity {

    public MyCouponActivity() {
        super("我的优惠券");
    }
}
