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

/**
 * Tab strip adapter whose titles share the window width equally: gray titles that turn green and
 * bold when selected, over a short green line indicator. A tap on a title shows its page.
 */
public class GreenNavigatorAdapter extends CommonNavigatorAdapter {

    private String[] mTitle;
    private ViewPager mViewPager;
    private int itemWidth;
    private Context mContext;

    public GreenNavigatorAdapter(String[] title, Context context, ViewPager viewPager) {
        mTitle = title;
        mContext = context;
        mViewPager = viewPager;
        itemWidth = CommonAppConfig.getWindowWidth() / title.length;
    }

    @Override
    public int getCount() {
        return mTitle.length;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        SimplePagerTitleView titleView = new SimplePagerTitleView(context) {
            @Override
            public void onSelected(int index, int totalCount) {
                super.onSelected(index, totalCount);
                setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                super.onDeselected(index, totalCount);
                setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        };
        titleView.setWidth(itemWidth);
        titleView.setNormalColor(ContextCompat.getColor(mContext, R.color.tab_gray));
        titleView.setSelectedColor(ContextCompat.getColor(mContext, R.color.tab_green));
        titleView.setText(mTitle[index]);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mViewPager != null) {
                    mViewPager.setCurrentItem(index, false);
                }
            }
        });
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineWidth(DpUtil.dp2px(15));
        indicator.setRoundRadius(DpUtil.dp2px(2));
        indicator.setColors(ContextCompat.getColor(mContext, R.color.tab_green));
        return indicator;
    }
}
