/*
 * A SimpleRadioBean for UseCouponAdapter; every instance reports item type 0, the only type that
 * adapter registers.
 */
package com.draveno.shop.coupon.bean;

import com.draveno.common.adapter.radio.IMutiRadioChecker;
import com.draveno.common.adapter.radio.SimpleRadioBean;

/**
 * 可选用的优惠券
 */
public class SelectCouponBean extends SimpleRadioBean implements IMutiRadioChecker {

    @Override
    public int getItemType() {
        return 0;
    }
}
