package com.draveno.common.utils;

import com.draveno.common.CommonAppContext;

/**
 * Converts dp to pixels of this screen.
 */
public class DpUtil {

    public static int dp2px(int dp) {
        float scale = CommonAppContext.sInstance.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
