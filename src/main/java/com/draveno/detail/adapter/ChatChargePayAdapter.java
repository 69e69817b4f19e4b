/*
 * Shows payment methods as a single-choice list. A tap marks the tapped CoinPayBean as checked and
 * clears all the others, then redraws the list. getCheckedPayBean later reads the choice back from
 * the same beans.
 */
package com.draveno.detail.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draveno.common.adapter.base.BaseRecyclerAdapter;
import com.draveno.common.adapter.base.BaseReclyViewHolder;
import com.draveno.common.bean.CoinPayBean;
import com.draveno.detail.R;

import java.util.List;

/**
 * 支付方式列表，单选
 */
public class ChatChargePayAdapter extends BaseRecyclerAdapter<CoinPayBean, BaseReclyViewHolder> {

    public ChatChargePayAdapter(Context context, List<CoinPayBean> data) {
        super(data);
        setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, android.view.View view, int position) {
                // Every item is rewritten rather than only the tapped one, so at most one bean
                // stays checked. Tapping the row that is already checked leaves it checked.
                for (int i = 0; i < mData.size(); i++) {
                    mData.get(i).setChecked(i == position);
                }
                // The whole list is redrawn because the previously checked row can be anywhere in
                // it.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_recly_charge_pay;
    }

    @Override
    protected void convert(BaseReclyViewHolder helper, CoinPayBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setImageResouceId(item.isChecked() ? R.drawable.icon_check_on : R.drawable.icon_check_off, R.id.img_check);
    }

    /**
     * 选中的支付方式，没有选中时为 null
     */
    public CoinPayBean getCheckedPayBean() {
        // Returns the first checked bean. An empty list, or a list where nothing was tapped, gives
        // null.
        for (CoinPayBean bean : mData) {
            if (bean.isChecked()) {
                return bean;
            }
        }
        return null;
    }
}
