/*
 * Looks up string resources through the app's context, with a second form that fills format
 * arguments into the string.
 */
package com.draveno.common.utils;

import com.draveno.common.CommonAppContext;

/**
 * Strings of the app's resources.
 */
public class WordUtil {

    public static String getString(int res) {
        return CommonAppContext.sInstance.getString(res);
    }

    public static String getString(int res, Object... args) {
        return CommonAppContext.sInstance.getString(res, args);
    }
}
