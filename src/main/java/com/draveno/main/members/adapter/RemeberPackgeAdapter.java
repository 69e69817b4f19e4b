/*
 * Binds membership package rows (time, formatted price, tip) into a single-choice list built on
 * RadioAdapter. The adapter names the checkbox background as the check view and the price text as
 * the content view. A row click hands that row's check view and position to RadioAdapter.setCheck.
 */
package com.draveno.main.members.adapter;

import android.view.View;
import android.widget.Checkable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draveno.common.adapter.base.BaseReclyViewHolder;
import com.draveno.common.adapter.radio.RadioAdapter;
import com.draveno.main.R;
import com.draveno.main.members.bean.RemeberPackgeBean;

import java.util.List;

public class RemeberPackgeAdapter extends RadioAdapter<RemeberPackgeBean> implements BaseQuickAdapter.OnItemClickListener {

    public RemeberPackgeAdapter(List<RemeberPackgeBean> data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_recly_remeber_packge;
    }

    @Override
    protected void convert(BaseReclyViewHolder holder, RemeberPackgeBean item) {
        super.convert(holder, item);

       getOnItemClickListener().toString();
        holder.setText(R.id.tv_time, item.getTime());
        holder.setText(R.id.tv_price, item.getFormatPrice());
        holder.setText(R.id.tv_tip, item.getTip());
    }

    @Override
    public int checkId() {
        return R.id.checkbox_bg;
    }

    @Override
    public int contentViewId() {
        return R.id.tv_price;
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The view found by checkId() is cast to Checkable, so the layout's checkbox_bg view must
        // implement Checkable or the click throws ClassCastException.
        setCheck((Checkable) view.findViewById(checkId()), position);
    }
}
