package com.draveno.common.utils;

/**
 * Stand-in for the analytics service (not rebuilt here): nothing is reported.
 */
public class UMengUtil {

    public static void onLogout() {
    }
}
