/*
 * Requests the reward coupon list from Coupon.GetReward with an empty parameter map and returns
 * RequestFactory's Observable, parsed into CouponBean items.
 */
package com.draveno.shop.coupon.api;

import com.draveno.common.server.MapBuilder;
import com.draveno.common.server.RequestFactory;
import com.draveno.shop.coupon.bean.CouponBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * 优惠券的接口
 */
public class CouponAPI {

    /**
     * 发给新用户的优惠券（没有则为空）
     */
    public static Observable<List<CouponBean>> getRewardCouponList() {
        Map<String, Object> map = MapBuilder.factory().build();
        return RequestFactory.getRequestManager().get("Coupon.GetReward", map, CouponBean.class, false);
    }
}
