/*
 * Narrows BaseMutiRecyclerAdapter to BaseReclyViewHolder holders and MultiItemEntity items, so
 * subclasses only register layouts per item type and fill rows.
 */
package com.draveno.main.view.proxy.listdata;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.draveno.common.adapter.base.BaseMutiRecyclerAdapter;
import com.draveno.common.adapter.base.BaseReclyViewHolder;

import java.util.List;

public abstract class ListAdapter<T extends MultiItemEntity> extends BaseMutiRecyclerAdapter<T, BaseReclyViewHolder> {
    public ListAdapter(List<T> data) {
        super(data);
    }
}
