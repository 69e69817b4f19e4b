/*
 * Supplies the magicindicator navigator with one title view per catalogue entry for the main
 * course pager. Tapping a title jumps the given ViewPager to that page without animation. No
 * underline indicator is drawn.
 */
package com.draveno.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.draveno.common.custom.MainBigPageTitleView;
import com.draveno.main.R;
import com.draveno.main.bean.CatalogueBean;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class MainCourseTitleAdapter extends CommonNavigatorAdapter {
    /**
     * The list is read directly for both the count and the title text, so it has to be set, and it
     * must not change size without the navigator being notified.
     */
    private List<? extends CatalogueBean> mTitle;
    private Context mContext;
    private ViewPager mViewPager;

    public MainCourseTitleAdapter(List<? extends CatalogueBean> title, Context context, ViewPager viewPager) {
        mTitle = title;
        mContext = context;
        mViewPager = viewPager;
    }

    @Override
    public int getCount() {
        return mTitle.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int i) {
        MainBigPageTitleView titleView = new MainBigPageTitleView(context);
        // The selected title is drawn 1.15 times larger, which with colour alone marks the current
        // tab.
        titleView.setmScaleValue(1.15f);
        // The unselected colour is a fixed ARGB literal; the selected colour comes from the
        // textColor resource.
        titleView.setNormalColor(Color.parseColor("#FF999999"));
        titleView.setSelectedColor(ContextCompat.getColor(mContext, R.color.textColor));
        titleView.setText(mTitle.get(i).getName());
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSizeDp(14);
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mViewPager != null) {
                    // Passing false makes the page switch at once instead of scrolling through the
                    // pages in between.
                    mViewPager.setCurrentItem(i, false);
                }
            }
        });
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // Returning null means the navigator gets no indicator view under the titles.
        return null;
    }

}
