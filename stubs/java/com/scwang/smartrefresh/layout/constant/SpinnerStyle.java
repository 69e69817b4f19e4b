/** Stand-in for SmartRefreshLayout 1.x (not served): its SpinnerStyle names, as the served SmartRefreshLayout 2 values. */
package com.scwang.smartrefresh.layout.constant;

public final class SpinnerStyle {
    public static final com.scwang.smart.refresh.layout.constant.SpinnerStyle FixedBehind =
            com.scwang.smart.refresh.layout.constant.SpinnerStyle.FixedBehind;

    private SpinnerStyle() {
    }
}
