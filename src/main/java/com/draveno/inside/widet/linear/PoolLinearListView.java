package com.draveno.inside.widet.linear;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A list that is not scrolled itself (it sits in a scrolling page): a LinearLayout that holds one
 * row per item of its adapter and builds them again when the adapter's data changes, reusing the
 * old rows from its ListPool. A tap on a row goes to the adapter's OnItemClickListener.
 */
public class PoolLinearListView extends LinearLayout {
    private ViewGroupLayoutBaseAdapter mAdapter;
    private ListPool mListPool = new ListPool();
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            buildRows();
        }
    };

    public PoolLinearListView(Context context) {
        this(context, null);
    }

    public PoolLinearListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setListPool(ListPool listPool) {
        mListPool = listPool;
    }

    public void setAdapter(ViewGroupLayoutBaseAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        adapter.registerDataSetObserver(mObserver);
        buildRows();
    }

    @SuppressWarnings("unchecked")
    private void buildRows() {
        for (int i = 0; i < getChildCount(); i++) {
            mListPool.put(getChildAt(i));
        }
        removeAllViews();
        for (int i = 0; i < mAdapter.getCount(); i++) {
            final int position = i;
            View row = mAdapter.getView(i, mListPool.get(), this);
            row.setOnClickListener(v -> {
                ViewGroupLayoutBaseAdapter.OnItemClickListener listener = mAdapter.getOnItemClickListener();
                if (listener != null) {
                    listener.onItemClicked(mAdapter, v, mAdapter.getItem(position), position);
                }
            });
            addView(row);
        }
    }
}
