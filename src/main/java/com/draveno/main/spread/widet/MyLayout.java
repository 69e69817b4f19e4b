/*
 * A frame layout that takes the size its parent offers and then measures its children, and itself,
 * as a square whose side is its own measured width.
 */
package com.draveno.main.spread.widet;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MyLayout extends FrameLayout  {

    public MyLayout(Context context) {
        super(context);
    }

    public MyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a minimum of 0, getDefaultSize gives the spec's size for EXACTLY and AT_MOST and 0
        // for UNSPECIFIED. Only the width is used afterwards, so a 1080px-wide spec gives
        // 1080x1080.
        setMeasuredDimension(
                getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));
        // children are measured as a square whose side is this layout's width
        int childSquareMeasureSpec = MeasureSpec.makeMeasureSpec(
                getMeasuredWidth(), MeasureSpec.EXACTLY);
        // FrameLayout's own measuring sets the final size again from these EXACTLY specs, so the
        // layout ends up square too.
        super.onMeasure(childSquareMeasureSpec, childSquareMeasureSpec);
    }

}
