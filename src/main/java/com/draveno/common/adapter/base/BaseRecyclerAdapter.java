package com.draveno.common.adapter.base;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draveno.common.adapter.radio.OnItemChildClickListener2;

import java.util.List;

/**
 * Adapter whose rows all use the layout of getLayoutId().
 */
public abstract class BaseRecyclerAdapter<T, K extends BaseReclyViewHolder> extends BaseQuickAdapter<T, K> {
    private OnItemChildClickListener2<T> mOnItemChildClickListener2;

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

    public BaseRecyclerAdapter(List<T> data) {
        super(data);
    }

    public abstract int getLayoutId();

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, getLayoutId());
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

    public void notifyReclyDataChange() {
        notifyDataSetChanged();
    }

    public void setOnItemChildClickListener2(OnItemChildClickListener2<T> listener) {
        mOnItemChildClickListener2 = listener;
    }
}
