/*
 * Android error logging behind one static switch that starts on, so every call logs until
 * setDeBug(false) is called.
 */
package com.draveno.common.utils;

import android.util.Log;

/**
 * Log that writes only while debugging is on.
 */
public class L {
    private static final String TAG = "edu";
    private static boolean sDeBug = true;

    public static void setDeBug(boolean deBug) {
        sDeBug = deBug;
    }

    public static void e(String msg) {
        // A null message is logged as the text "null".
        if (sDeBug) Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        if (sDeBug) Log.e(tag, String.valueOf(msg));
    }
}
