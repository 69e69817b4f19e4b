/*
 * Binds the top summary tiles. Each tile's look follows the item's selected flag, and the value
 * view falls back to showing the name when the value is empty.
 */
package com.draveno.main.spread.adapter;

import android.graphics.Color;

import com.draveno.common.adapter.base.BaseReclyViewHolder;
import com.draveno.common.adapter.base.BaseRecyclerAdapter;
import com.draveno.common.custom.ShadowContainer;
import com.draveno.main.R;
import com.draveno.main.spread.bean.IntegralTopBean;

import java.util.List;

public class MyIntegralTopAdapter extends BaseRecyclerAdapter<IntegralTopBean, BaseReclyViewHolder> {

    public MyIntegralTopAdapter(List<IntegralTopBean> data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_recly_integral_top;
    }

    @Override
    protected void convert(BaseReclyViewHolder helper, IntegralTopBean item) {
        ShadowContainer container = (ShadowContainer) helper.findViewById(R.id.layout_shadow);
        // Both branches set the enabled state, the shadow and both text colors, so a reused tile
        // never keeps its previous item's look: opaque white when selected, gray otherwise.
        if (item.isSelect()) {
            helper.setEnabled(R.id.layout_item, true);
            container.setDrawShadow(true);
            helper.setTextColor(R.id.tv_name, Color.parseColor("#FFFFFFFF"));
            helper.setTextColor(R.id.tv_value, Color.parseColor("#FFFFFFFF"));
        } else {
            helper.setEnabled(R.id.layout_item, false);
            container.setDrawShadow(false);
            helper.setTextColor(R.id.tv_name, Color.parseColor("#FF999999"));
            helper.setTextColor(R.id.tv_value, Color.parseColor("#FF999999"));
        }
        helper.setText(R.id.tv_name, item.getName());
        // getValue must not be null, because equals is called on it. When the value is empty,
        // setGone is called with false on the name view and the name text is moved into the value
        // view.
        if (item.getValue().equals("")) {
            helper.setGone(R.id.tv_name, false);
            helper.setText(R.id.tv_value, item.getName());
        } else {
            helper.setText(R.id.tv_value, item.getValue());
        }
    }
}
