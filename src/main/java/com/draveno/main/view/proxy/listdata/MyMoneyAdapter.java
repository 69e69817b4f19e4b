/*
 * Adapter with one row type: each MyMoneyBean uses item_my_money, with its name as the title and
 * its image value as a local resource id.
 */
package com.draveno.main.view.proxy.listdata;

import com.draveno.common.adapter.base.BaseReclyViewHolder;
import com.draveno.main.R;

import java.util.List;

public class MyMoneyAdapter extends ListAdapter<MyMoneyBean> {
    public MyMoneyAdapter() {
        this(null);
    }

    public MyMoneyAdapter(List<MyMoneyBean> data) {
        super(data);
        // Only item type 0 has a layout registered here.
        addItemType(0, R.layout.item_my_money);
    }


    @Override
    protected void convert(BaseReclyViewHolder helper, MyMoneyBean item) {
        helper.setText(R.id.tv_title, item.getName());
        helper.setImageResouceId(item.getImg(), R.id.img_avatar);
    }
}
