/*
 * Feeds MagicIndicator's CommonNavigator one title view per entry in the title array, plus a white
 * line indicator. Each title is white whether selected or not, so only the bold weight of
 * BoldPagerTitleView and the indicator line mark the current tab. Clicking a title moves the
 * supplied ViewPager to that index without animation.
 */
package com.draveno.inside.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.draveno.common.CommonAppConfig;
import com.draveno.common.utils.DpUtil;
import com.draveno.inside.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class WhiteNavigatorAdapter extends CommonNavigatorAdapter {

    private String[] mTitle;
    private ViewPager mViewPager;
    private int itemWidth;
    private boolean isNeedScreen;
    private Context mContext;

    public WhiteNavigatorAdapter(String[] title, Context context, ViewPager viewPager) {
        mTitle = title;
        mContext = context;
        mViewPager = viewPager;
        // Gives every tab an equal integer share of the window width. For example, 720 px with 4
        // titles gives 180 px each. A zero-length array causes ArithmeticException from the
        // division.
        itemWidth = CommonAppConfig.getWindowWidth() / title.length;
        isNeedScreen = true;
    }

    public WhiteNavigatorAdapter(String[] title, Context context, ViewPager viewPager, boolean isNeedScreen) {
        mTitle = title;
        mContext = context;
        mViewPager = viewPager;
        this.isNeedScreen = isNeedScreen;
        // With false, no width is computed and getTitleView skips setWidth, so itemWidth is left
        // at 0.
        if (isNeedScreen) {
            itemWidth = CommonAppConfig.getWindowWidth() / title.length;
        }
    }

    @Override
    public int getCount() {
        return mTitle.length;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        BoldPagerTitleView titleView = new BoldPagerTitleView(context);
        if (isNeedScreen) {
            titleView.setWidth(itemWidth);
        }
        // Normal and selected colors are the same white, so color alone never shows which tab is
        // active.
        titleView.setNormalColor(ContextCompat.getColor(mContext, R.color.white));
        titleView.setSelectedColor(ContextCompat.getColor(mContext, R.color.white));
        titleView.setText(mTitle[index]);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);

        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mViewPager != null) {
                    // Jumps without smooth scrolling; a null ViewPager makes the click a no-op.
                    mViewPager.setCurrentItem(index, false);
                }
            }
        });
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY uses the 15 dp line width below instead of stretching to the title text.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setXOffset(DpUtil.dp2px(10));
        indicator.setLineWidth(DpUtil.dp2px(15));
        indicator.setRoundRadius(DpUtil.dp2px(2));
        // This offset is in plain pixels, while the other sizes here go through dp2px.
        indicator.setYOffset(15);
        indicator.setColors(ContextCompat.getColor(mContext, R.color.white));
        return indicator;
    }

    public static class BoldPagerTitleView extends SimplePagerTitleView {
        public BoldPagerTitleView(Context context) {
            super(context);
        }

        @Override
        public void onSelected(int index, int totalCount) {
            super.onSelected(index, totalCount);
            // Runs after the superclass selection handling; onDeselected switches back to normal
            // weight.
            setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }

        @Override
        public void onDeselected(int index, int totalCount) {
            super.onDeselected(index, totalCount);
            setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }
}
