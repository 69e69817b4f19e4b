/*
 * Multi-type list adapter for UnitBean rows: the constructor registers layout item_recly_unit for
 * item type 0 and item_recly_unit2 for type 1 with the base adapter.
 */
package com.draveno.detail.unit;

import com.draveno.common.adapter.base.BaseMutiRecyclerAdapter;
import com.draveno.common.adapter.base.BaseReclyViewHolder;
import com.draveno.detail.R;

import java.util.List;

public class UnitAdapter extends BaseMutiRecyclerAdapter<UnitBean, BaseReclyViewHolder> {
    public UnitAdapter(List<UnitBean> data) {
        super(data);
        addItemType(0, R.layout.item_recly_unit);
        addItemType(1, R.layout.item_recly_unit2);
    }

    @Override
    protected void convert(BaseReclyViewHolder helper, UnitBean item) {
    }

}
