package com.draveno.common.custom.refresh;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The round spinner header of the refresh layouts (see view_refresh_mirror): SmartRefreshLayout's
 * material header.
 */
public class MaterialHeader extends com.scwang.smart.refresh.header.MaterialHeader {

    public MaterialHeader(Context context) {
        super(context);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
