/*
 * Shows the current ProjectBean's coupon titles in one TextView, joined by two spaces. initView
 * and setData both call notifyDataChanged, which does nothing until the view exists and the data
 * is a ProjectBean, so either may run first.
 */
package com.draveno.shop.coupon.view.proxy;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draveno.detail.view.proxy.DialogViewProxy;
import com.draveno.inside.bean.ProjectBean;
import com.draveno.shop.R;

/**
 * 课程详情里的优惠券条：这门课能用的优惠券（项目的 couponTitle）。
 */
public class CouponViewProxy extends DialogViewProxy {
    private TextView mTvCoupon;

    @Override
    public int getLayoutId() {
        return R.layout.view_project_coupon;
    }

    @Override
    protected void initView(ViewGroup contentView) {
        super.initView(contentView);
        mTvCoupon = findViewById(R.id.tv_coupon);
        notifyDataChanged();
    }

    /**
     * 页面重新取到项目时只调 setData，这里跟着刷新
     */
    @Override
    public void setData(Object data) {
        super.setData(data);
        notifyDataChanged();
    }

    @Override
    public void notifyDataChanged() {
        if (mTvCoupon != null && mData instanceof ProjectBean) {
            // For example, titles "A" and "B" display as "A  B".
            mTvCoupon.setText(TextUtils.join("  ", ((ProjectBean) mData).getCouponTitle()));
        }
    }

    @Override
    protected boolean shouldBindButterKinfe() {
        return false;
    }
}
