package com.draveno.common.adapter.radio;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Tap on a row's child view set up with BaseReclyViewHolder.setOnChildClickListner and the
 * adapter's mOnClickListener. position is the index into the adapter's data, item the item there.
 */
public interface OnItemChildClickListener2<T> {
    void onItemClick(BaseQuickAdapter adapter, int position, T item, View view);
}
