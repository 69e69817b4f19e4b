package com.draveno.shop.coupon.bean;

/**
 * 优惠券
 */
public class CouponBean {
}
