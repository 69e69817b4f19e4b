package com.draveno.common.proxy;

import android.app.Activity;

/**
 * The view proxy manager of an activity (or of a proxy's children).
 */
public class ViewProxyMannger extends BaseProxyMannger {

    public ViewProxyMannger(Activity activity) {
        super(activity);
    }
}
