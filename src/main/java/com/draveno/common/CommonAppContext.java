package com.draveno.common;

import android.app.Application;

/**
 * The app's Application; its instance is the context that the common code reads at any time.
 */
public class CommonAppContext extends Application {
    public static CommonAppContext sInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }
}
