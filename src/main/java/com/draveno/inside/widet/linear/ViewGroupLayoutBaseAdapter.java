package com.draveno.inside.widet.linear;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a PoolLinearListView: getView makes (or fills a reused) row for an item; setData
 * shows a new list.
 */
public abstract class ViewGroupLayoutBaseAdapter<T> {
    private final DataSetObservable mObservable = new DataSetObservable();
    protected List<T> mData;
    private OnItemClickListener<T> mOnItemClickListener;

    public ViewGroupLayoutBaseAdapter(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
    }

    /** The row of the item at position; convertView is a row made before, to fill again, or null. */
    public abstract View getView(int position, View convertView, ViewGroup parent);

    public void setData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mData;
    }

    public int getCount() {
        return mData.size();
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    public void notifyDataSetChanged() {
        mObservable.notifyChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public OnItemClickListener<T> getOnItemClickListener() {
        return mOnItemClickListener;
    }

    void registerDataSetObserver(DataSetObserver observer) {
        mObservable.registerObserver(observer);
    }

    void unregisterDataSetObserver(DataSetObserver observer) {
        mObservable.unregisterObserver(observer);
    }

    public interface OnItemClickListener<T> {
        void onItemClicked(ViewGroupLayoutBaseAdapter<T> adapter, View v, T item, int position);
    }
}
