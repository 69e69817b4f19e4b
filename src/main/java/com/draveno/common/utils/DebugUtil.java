package com.draveno.common.utils;

import android.util.Log;

/**
 * Reports exceptions: logged with their trace while debugging, else only their message.
 */
public class DebugUtil {
    private static boolean sDeBug = true;

    public static void setDeBug(boolean deBug) {
        sDeBug = deBug;
    }

    public static void sendException(Throwable e) {
        if (sDeBug) {
            Log.e("DebugUtil", "exception", e);
        } else {
            Log.e("DebugUtil", String.valueOf(e));
        }
    }

    /** Reports a fault that has no exception, by its description. */
    public static void sendException(String msg) {
        Log.e("DebugUtil", msg);
    }
}
