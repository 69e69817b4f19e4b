package com.draveno.common.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.draveno.common.CommonAppContext;

/**
 * Colours and drawables of the app's resources.
 */
public class ResourceUtil {

    public static int getColor(int res) {
        return getColor(CommonAppContext.sInstance, res);
    }

    public static int getColor(Context context, int res) {
        return ContextCompat.getColor(context, res);
    }

    /** The drawable; with setBounds it is sized to itself, ready for a compound drawable. */
    public static Drawable getDrawable(int res, boolean setBounds) {
        Drawable drawable = ContextCompat.getDrawable(CommonAppContext.sInstance, res);
        if (setBounds && drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        return drawable;
    }
}
