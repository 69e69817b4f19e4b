/*
 * Shows SelectCouponBean rows, all of item type 0, in R.layout.item_recly_use_coupon and leaves
 * single choice to BaseMutiRadioAdapter according to clickType.
 */
package com.draveno.shop.coupon.adapter;

import com.draveno.common.adapter.radio.BaseMutiRadioAdapter;
import com.draveno.shop.R;
import com.draveno.shop.coupon.bean.SelectCouponBean;

import java.util.List;

/**
 * 选一张要用的优惠券：点券上的勾选框选中它（clickType 见 BaseMutiRadioAdapter）。
 */
public class UseCouponAdapter extends BaseMutiRadioAdapter<SelectCouponBean> {

    public UseCouponAdapter(List<SelectCouponBean> data, int clickType) {
        super(data, clickType);
        addItemType(0, R.layout.item_recly_use_coupon);
    }

    /**
     * Tells the base adapter that tv_name is the row's content view.
     */
    @Override
    public int contentViewId() {
        return R.id.tv_name;
    }
}
