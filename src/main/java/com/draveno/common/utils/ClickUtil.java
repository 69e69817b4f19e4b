package com.draveno.common.utils;

import android.os.SystemClock;

/**
 * Drops taps that follow the last accepted one within half a second.
 */
public class ClickUtil {
    private static final long INTERVAL = 500;
    private static long sLastClickTime = -INTERVAL;

    public static boolean canClick() {
        long now = SystemClock.elapsedRealtime();
        if (now >= sLastClickTime && now - sLastClickTime < INTERVAL) {
            return false;
        }
        sLastClickTime = now;
        return true;
    }
}
