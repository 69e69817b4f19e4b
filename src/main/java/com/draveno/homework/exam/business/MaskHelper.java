/*
 * Shows a one-time guide overlay on the answering screen: checkIsFirstMask reads a stored flag,
 * and startMask inflates the overlay, removes it on tap and sets that flag.
 */
package com.draveno.homework.exam.business;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.draveno.common.utils.SpUtil;
import com.draveno.homework.R;

/**
 * 答题页的引导蒙层：只在第一次答题时盖在页面上，点一下就收起
 */
public class MaskHelper {
    private static final String KEY_MASK_SHOWN = "exam_mask_shown";

    /**
     * 是否还没有展示过蒙层
     */
    public static boolean checkIsFirstMask() {
        return !SpUtil.getInstance().getBooleanValue(KEY_MASK_SHOWN);
    }

    public static void startMask(Activity activity, final ViewGroup container) {
        if (activity == null || container == null) {
            return;
        }
        // Passing the container with attach set to false gives the overlay the container's layout
        // params, while addView below does the actual attaching.
        View mask = LayoutInflater.from(activity).inflate(R.layout.view_exam_mask, container, false);
        mask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                container.removeView(v);
            }
        });
        container.addView(mask);
        // The flag is written as soon as the overlay is added, not when it is tapped away, so
        // leaving the screen before tapping still counts as shown.
        SpUtil.getInstance().setBooleanValue(KEY_MASK_SHOWN, true);
    }
}
