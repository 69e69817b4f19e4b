package com.draveno.im.utils;

import android.content.Context;

/**
 * Stand-in for the push service (not rebuilt here): the device gets no push id and no pushes.
 */
public class ImPushUtil {
    private static final ImPushUtil sInstance = new ImPushUtil();

    public static ImPushUtil getInstance() {
        return sInstance;
    }

    public void init(Context context) {
    }

    /** The device's push id; empty, since no push service registers the device. */
    public String getPushID() {
        return "";
    }

    public void resumePush() {
    }

    public void logout() {
    }
}
