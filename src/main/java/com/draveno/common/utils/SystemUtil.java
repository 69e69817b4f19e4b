/*
 * Reads two facts: whether the app was built debuggable, from its application flags, and whether
 * the system's auto-rotate setting is on.
 */
package com.draveno.common.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.provider.Settings;

/**
 * Facts about the installed app and the device settings.
 */
public class SystemUtil {

    public static boolean isApkInDebug(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isScreenAutoRotate(Context context) {
        // A missing setting reads as 0, meaning off.
        return Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
    }
}
