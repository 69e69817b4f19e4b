package com.draveno.common.utils;

import android.view.View;
import android.view.ViewGroup;

/**
 * Null-safe view helpers.
 */
public class ViewUtil {

    public static void setVisibility(View view, int visibility) {
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    /** The view's tag if it is of the given type, else null. */
    public static <T> T getTag(View view, Class<T> clazz) {
        Object tag = view == null ? null : view.getTag();
        return clazz.isInstance(tag) ? clazz.cast(tag) : null;
    }

    /** Puts the view into the group at the index, moving it out of any other parent. */
    public static void addToViewGroup(ViewGroup group, View view, int index) {
        if (view.getParent() == group) {
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        group.addView(view, Math.min(index, group.getChildCount()));
    }
}
