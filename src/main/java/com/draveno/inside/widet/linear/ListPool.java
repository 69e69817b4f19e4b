package com.draveno.inside.widet.linear;

import android.view.View;

import java.util.ArrayDeque;

/**
 * Row views kept for reuse by a PoolLinearListView when its rows are built again.
 */
public class ListPool {
    private final ArrayDeque<View> mViews = new ArrayDeque<>();

    /** A kept row view, or null when there is none. */
    public View get() {
        return mViews.poll();
    }

    public void put(View view) {
        mViews.push(view);
    }
}
