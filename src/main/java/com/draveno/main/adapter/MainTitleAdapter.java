/*
 * Supplies the navigator with fixed string tab titles for the main pager, plus a short rounded
 * line under the current title. Titles are clickable and jump the ViewPager directly to the tapped
 * index.
 */
package com.draveno.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.draveno.common.custom.MainBigPageTitleView;
import com.draveno.common.utils.DpUtil;
import com.draveno.main.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class MainTitleAdapter extends CommonNavigatorAdapter {
    /**
     * Array order sets both the tab order and the target page index of each title.
     */
    private String[] mTitle;
    private Context mContext;
    private ViewPager mViewPager;

    public MainTitleAdapter(String[] title, Context context, ViewPager viewPager) {
        mTitle = title;
        mContext = context;
        mViewPager = viewPager;
    }

    @Override
    public int getCount() {
        return mTitle.length;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int i) {
        MainBigPageTitleView titleView = new MainBigPageTitleView(context);
        // Normal and selected colours are the same resource, so this adapter marks the current tab
        // only through the indicator line and whatever MainBigPageTitleView does on selection.
        titleView.setNormalColor(ContextCompat.getColor(mContext, R.color.textColor));
        titleView.setSelectedColor(ContextCompat.getColor(mContext, R.color.textColor));
        titleView.setText(mTitle[i]);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSizeDp(15);
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null pager makes the titles plain labels that do nothing on tap.
                if(mViewPager != null ){
                    mViewPager.setCurrentItem(i,false);
                }
            }
        });
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // MODE_WRAP_CONTENT sizes the line to the title's content width, not to the whole tab
        // cell.
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        // The corner radius and both offsets all use the same 2dp value, converted to pixels by
        // DpUtil.
        linePagerIndicator.setRoundRadius(DpUtil.dp2px(2));
        linePagerIndicator.setYOffset(DpUtil.dp2px(2));
        linePagerIndicator.setXOffset(DpUtil.dp2px(2));
        // One colour is given, so the line keeps the same colour on every tab.
        linePagerIndicator.setColors(Color.parseColor("#FF2491F8"));
        return linePagerIndicator;
    }

}
