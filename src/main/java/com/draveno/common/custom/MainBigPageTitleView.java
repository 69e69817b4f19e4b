package com.draveno.common.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * A tab title that grows as its page comes in: bold and mScaleValue times its size when selected,
 * plain and its own size when not.
 */
public class MainBigPageTitleView extends SimplePagerTitleView {
    private float mScaleValue = 1.2f;

    public MainBigPageTitleView(Context context) {
        super(context);
    }

    public void setmScaleValue(float scaleValue) {
        mScaleValue = scaleValue;
    }

    public void setTextSizeDp(int sizeDp) {
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeDp);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        setScale(1f);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        setScale(0f);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        setScale(1f - leavePercent);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setScale(enterPercent);
    }

    /** percent 0: own size, 1: mScaleValue times it. */
    private void setScale(float percent) {
        float scale = 1f + (mScaleValue - 1f) * percent;
        setScaleX(scale);
        setScaleY(scale);
    }
}
