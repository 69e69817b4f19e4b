package com.draveno.inside.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.draveno.inside.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * The blue tab strip in green: titles share the window width equally, gray titles turn green and
 * bold when selected, over a short green line at the bottom. A tap on a title shows its page.
 */
public class GreenNavigatorAdapter extends BlueNavigatorAdapter {

    public GreenNavigatorAdapter(String[] title, Context context, ViewPager viewPager) {
        super(title, context, viewPager);
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        SimplePagerTitleView titleView = (SimplePagerTitleView) super.getTitleView(context, index);
        titleView.setNormalColor(ContextCompat.getColor(context, R.color.tab_gray));
        titleView.setSelectedColor(ContextCompat.getColor(context, R.color.tab_green));
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = (LinePagerIndicator) super.getIndicator(context);
        indicator.setYOffset(0);
        indicator.setColors(ContextCompat.getColor(context, R.color.tab_green));
        return indicator;
    }
}
