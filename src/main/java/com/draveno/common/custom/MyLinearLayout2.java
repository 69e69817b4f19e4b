package com.draveno.common.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A grid cell that takes an equal share of a target width: targetWidth / spanCount. Until a
 * target width is known (0) it measures as a plain LinearLayout.
 */
public class MyLinearLayout2 extends LinearLayout {
    private int mTargetWidth;
    private int mSpanCount = 1;

    public MyLinearLayout2(Context context) {
        super(context);
    }

    public MyLinearLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTargetWidth(int targetWidth) {
        mTargetWidth = targetWidth;
        requestLayout();
    }

    public void setSpanCount(int spanCount) {
        mSpanCount = spanCount;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mTargetWidth > 0 && mSpanCount > 0) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(mTargetWidth / mSpanCount, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
