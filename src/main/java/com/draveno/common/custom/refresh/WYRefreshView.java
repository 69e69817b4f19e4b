package com.draveno.common.custom.refresh;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The app's pull-to-refresh layout: SmartRefreshLayout with its header, content and footer given
 * in the layout (see view_refresh_default).
 */
public class WYRefreshView extends SmartRefreshLayout {

    public WYRefreshView(Context context) {
        super(context);
    }

    public WYRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
