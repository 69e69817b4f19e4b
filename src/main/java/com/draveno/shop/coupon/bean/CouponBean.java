/*
 * A plain holder of one coupon's name, face value and condition text, which NewPeopleCouponPop
 * reads to fill its rows.
 */
package com.draveno.shop.coupon.bean;

/**
 * 优惠券：名称、面额、使用条件（如“满100可用”）
 */
public class CouponBean {
    private String name;
    /**
     * The face value is kept as a string and is formatted by UIFactory.createPrice in the popup.
     */
    private String money;
    private String des;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }
}
