/*
 * A centred popup that lists coupons. setData stores the list, and onCreate fills a vertical
 * RecyclerView with an inline adapter over that list and makes the confirm button close the popup.
 * The adapter takes the list reference at onCreate, so setData has to be called before the popup
 * is built. A later setData only replaces the field, not the list the adapter already holds.
 */
package com.draveno.shop.coupon.view.dialog;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.CenterPopupView;
import com.draveno.common.adapter.base.BaseReclyViewHolder;
import com.draveno.common.adapter.base.BaseRecyclerAdapter;
import com.draveno.inside.busniess.ui.UIFactory;
import com.draveno.shop.R;
import com.draveno.shop.coupon.bean.CouponBean;

import java.util.List;

/**
 * 新人优惠券弹窗：列出发给新用户的优惠券（面额、名称、使用条件），点按钮关闭
 */
public class NewPeopleCouponPop extends CenterPopupView {
    private List<CouponBean> mData;

    public NewPeopleCouponPop(Context context) {
        super(context);
    }

    public void setData(List<CouponBean> data) {
        mData = data;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_new_people_coupon;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView reclyView = findViewById(R.id.reclyView);
        reclyView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter receives whatever mData holds at this moment.
        reclyView.setAdapter(new BaseRecyclerAdapter<CouponBean, BaseReclyViewHolder>(mData) {
            @Override
            public int getLayoutId() {
                return R.layout.item_recly_new_coupon;
            }

            @Override
            protected void convert(BaseReclyViewHolder holder, CouponBean item) {
                // Each row shows the price formatted by UIFactory.createPrice, then the name and
                // the condition text.
                holder.setText(R.id.tv_price, UIFactory.createPrice(item.getMoney()));
                holder.setText(R.id.tv_name, item.getName());
                holder.setText(R.id.tv_des, item.getDes());
            }
        });
        // Closing is the button's only action; nothing is reported back to the caller.
        findViewById(R.id.btn_confirm).setOnClickListener(v -> dismiss());
    }
}
