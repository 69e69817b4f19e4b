package com.draveno.shop.coupon.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.draveno.common.adapter.radio.IMutiRadioChecker;

/**
 * 可选用的优惠券
 */
public class SelectCouponBean implements IMutiRadioChecker, MultiItemEntity {
    private String id;
    private String name;
    private boolean checked;

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getContent() {
        return name;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
