package com.draveno.common.custom.refresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The list inside the app's refresh layout (see view_refresh_default).
 */
public class LogRecyclerView extends RecyclerView {

    public LogRecyclerView(Context context) {
        super(context);
    }

    public LogRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
