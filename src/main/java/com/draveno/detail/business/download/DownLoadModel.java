package com.draveno.detail.business.download;

import android.content.Context;

/**
 * Keeps the app's file downloads across launches. No screen of this app starts a download, so
 * there is nothing to keep or to resume.
 */
public class DownLoadModel {
    private static final DownLoadModel sInstance = new DownLoadModel();

    public static DownLoadModel getInstance() {
        return sInstance;
    }

    public void setContext(Context context) {
    }

    /** Resumes the downloads left unfinished. */
    public void restoreAll() {
    }
}
