package com.draveno.shop.coupon.view;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.draveno.common.proxy.RxViewProxy;
import com.draveno.inside.busniess.INavProvider;
import com.draveno.shop.coupon.view.proxy.CouponViewProxy;

/**
 * ARouter provider of the coupon part of the course pages ("/shop/Coupon"): each call returns a
 * new CouponViewProxy.
 */
public class NavCouponProvider implements IProvider, INavProvider {
    @Override
    public RxViewProxy getShopBottomView() {
        return new CouponViewProxy();
    }

    @Override
    public void init(Context context) {

    }
}
