package com.draveno.common.interfaces;

/**
 * A tap on a list item.
 */
public interface OnItemClickListener<T> {
    void onItemClick(T bean, int position);
}
