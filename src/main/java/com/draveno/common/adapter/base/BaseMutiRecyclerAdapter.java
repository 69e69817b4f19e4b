package com.draveno.common.adapter.base;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Adapter whose rows pick their layout by the item's type (addItemType).
 */
public abstract class BaseMutiRecyclerAdapter<T extends MultiItemEntity, K extends BaseReclyViewHolder> extends BaseMultiItemQuickAdapter<T, K> {
    private com.draveno.common.adapter.radio.OnItemChildClickListener2<T> mOnItemChildClickListener2;

    /**
     * Give it to BaseReclyViewHolder.setOnChildClickListner: a tap on that child goes to the
     * OnItemChildClickListener2 with the row's data index and item.
     */
    protected View.OnClickListener mOnClickListener = v -> {
        Object tag = v.getTag();
        if (mOnItemChildClickListener2 == null || !(tag instanceof Integer)) {
            return;
        }
        int position = (Integer) tag - getHeaderLayoutCount();
        T item = getItem(position);
        if (item != null) {
            mOnItemChildClickListener2.onItemClick(this, position, item, v);
        }
    };

    public BaseMutiRecyclerAdapter(List<T> data) {
        super(data);
    }

    /** Shows this list (null: none) in place of the old one. */
    public void setData(List<T> data) {
        setNewData(data);
    }

    /** The last row's item; null when there are none. */
    public T getLastData() {
        return mData.isEmpty() ? null : mData.get(mData.size() - 1);
    }

    public int size() {
        return mData.size();
    }

    public void setOnItemChildClickListener2(com.draveno.common.adapter.radio.OnItemChildClickListener2<T> listener) {
        mOnItemChildClickListener2 = listener;
    }

    public interface OnItemChildClickListener2<T> extends com.draveno.common.adapter.radio.OnItemChildClickListener2<T> {
    }
}
