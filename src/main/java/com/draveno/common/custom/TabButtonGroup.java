package com.draveno.common.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * A bar of tab buttons, its children in page order, that switches a ViewPager: a tap on the n-th
 * child shows page n, and the child of the page shown is selected (and checked, if it can be).
 */
public class TabButtonGroup extends LinearLayout {
    private ViewPager mViewPager;

    public TabButtonGroup(Context context) {
        super(context);
    }

    public TabButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnClickListener(v -> setCurPosition(indexOfChild(v)));
    }

    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        selectTab(viewPager.getCurrentItem());
    }

    /** Shows page position (without scrolling through the pages between) and selects its tab. */
    public void setCurPosition(int position) {
        if (mViewPager != null) {
            mViewPager.setCurrentItem(position, false);
        }
        selectTab(position);
    }

    private void selectTab(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setSelected(i == position);
            if (child instanceof Checkable) {
                ((Checkable) child).setChecked(i == position);
            }
        }
    }
}
