package com.draveno.im.utils;

/**
 * Stand-in for the IM service (not rebuilt here): there is no chat connection to open or close.
 */
public class ImMessageUtil {
    private static final ImMessageUtil sInstance = new ImMessageUtil();

    public static ImMessageUtil getInstance() {
        return sInstance;
    }

    public void logoutImClient() {
    }
}
