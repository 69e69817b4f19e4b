/*
 * Binds each OrderListBean to R.layout.item_recly_my_order: title, formatted price, a status text
 * and three buttons whose visibility depends on the order. Clicks on all three buttons go to the
 * one shared mOnClickListener, which has to tell them apart by view id. contain and clear work on
 * the same mData list the adapter displays.
 */
package com.draveno.shop.adapter;

import android.text.TextUtils;
import android.view.View;

import com.draveno.common.adapter.base.BaseReclyViewHolder;
import com.draveno.common.adapter.base.BaseRecyclerAdapter;
import com.draveno.common.utils.StringUtil;
import com.draveno.inside.busniess.ui.UIFactory;
import com.draveno.shop.R;
import com.draveno.shop.bean.OrderListBean;

import java.util.List;

/**
 * 我的订单：名称、金额、状态；按钮 btn1 看详情，btn2 去付款（只待付款的有），btn0 看拼团（只拼团的订单有）。
 */
public class MyOrderAdapter extends BaseRecyclerAdapter<OrderListBean, BaseReclyViewHolder> {

    public MyOrderAdapter(List<OrderListBean> data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_recly_my_order;
    }

    @Override
    protected void convert(BaseReclyViewHolder holder, OrderListBean item) {
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_price, UIFactory.createPrice(item.getMoney()));
        // Status 0 selects order_tip1 and any other status selects order_tip2; the same status
        // test shows btn2 only for status 0.
        holder.setText(R.id.tv_state, holder.itemView.getContext().getString(item.getStatus() == 0 ? R.string.order_tip1 : R.string.order_tip2));
        // btn0 shows whenever pinkid is non-empty; both null and "" hide it.
        holder.getView(R.id.btn0).setVisibility(TextUtils.isEmpty(item.getPinkid()) ? View.GONE : View.VISIBLE);
        holder.getView(R.id.btn2).setVisibility(item.getStatus() == 0 ? View.VISIBLE : View.GONE);
        // Holders are recycled, so the listeners are set again on every bind, including on buttons
        // that are hidden.
        holder.setOnChildClickListner(R.id.btn0, mOnClickListener);
        holder.setOnChildClickListner(R.id.btn1, mOnClickListener);
        holder.setOnChildClickListner(R.id.btn2, mOnClickListener);
    }

    /**
     * 列表里有没有这个订单
     */
    public boolean contain(String orderId) {
        // The scan compares each order id with StringUtil.equals and returns true at the first
        // match; an empty list gives false.
        for (OrderListBean bean : mData) {
            if (StringUtil.equals(bean.getOrderId(), orderId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 页面关闭时清掉数据
     */
    public void clear() {
        // Only the list is emptied; this method itself calls no notify method.
        mData.clear();
    }
}
