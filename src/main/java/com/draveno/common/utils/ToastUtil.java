/*
 * Shows short toasts through the app context, so no activity is needed. A string id is turned into
 * text first and then passes the same empty check.
 */
package com.draveno.common.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.draveno.common.CommonAppContext;

/**
 * Shows short toasts; empty texts are skipped.
 */
public class ToastUtil {

    public static void show(String s) {
        if (TextUtils.isEmpty(s)) {
            return;
        }
        Toast.makeText(CommonAppContext.sInstance, s, Toast.LENGTH_SHORT).show();
    }

    public static void show(int res) {
        show(WordUtil.getString(res));
    }
}
