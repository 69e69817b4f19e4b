/*
 * One lazily created shared object whose getters and setters all use the private preferences file
 * named "SharedPreferences", looked up again on each call through the app context. Writes use
 * apply, so they reach memory at once and disk later. For keys never set, getters return "", false
 * or the given default.
 */
package com.draveno.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.draveno.common.CommonAppContext;

import java.util.Map;

/**
 * The app's kept values, in SharedPreferences.
 */
public class SpUtil {
    private static SpUtil sInstance;

    /**
     * Synchronized so two threads cannot each create an instance.
     */
    public static synchronized SpUtil getInstance() {
        if (sInstance == null) {
            sInstance = new SpUtil();
        }
        return sInstance;
    }

    private SharedPreferences sp() {
        // The app context must be set before the first call, since it is read on every call.
        return CommonAppContext.sInstance.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE);
    }

    public String getStringValue(String key) {
        return sp().getString(key, "");
    }

    public void setStringValue(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public int getIntValue(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public void setIntegerValue(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public boolean getBooleanValue(String key) {
        return sp().getBoolean(key, false);
    }

    public void setBooleanValue(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public void setMultiStringValue(Map<String, String> map) {
        // One editor holds all entries, so they are written together by a single apply.
        SharedPreferences.Editor editor = sp().edit();
        for (Map.Entry<String, String> e : map.entrySet()) {
            editor.putString(e.getKey(), e.getValue());
        }
        editor.apply();
    }

    /** The values of the keys, in their order; "" for a key never set. */
    public String[] getMultiStringValue(String... keys) {
        // The result has one slot per key; no keys give an empty array.
        String[] values = new String[keys.length];
        for (int i = 0; i < keys.length; i++) {
            values[i] = sp().getString(keys[i], "");
        }
        return values;
    }

    public void removeValue(String... keys) {
        // Keys that are not stored are passed over; all removals take effect in one apply.
        SharedPreferences.Editor editor = sp().edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }
}
