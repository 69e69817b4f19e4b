/*
 * Shows a leaderboard screen with two tabs, each page a TopProxy. init sets the title, builds the
 * proxies, attaches them to the pager through a ViewProxyPageAdapter, binds a tab indicator and
 * tracks the selected page. The tab titles read study-hour ranking and points ranking. The first
 * proxy gets type 1 and the second gets type 0, so titles and proxies must stay in the same order.
 */
package com.draveno.main.view.activity;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.draveno.common.activity.BaseActivity;
import com.draveno.common.proxy.ViewProxyPageAdapter;
import com.draveno.inside.adapter.WhiteNavigatorAdapter;
import com.draveno.main.R;
import com.draveno.main.R2;
import com.draveno.main.view.proxy.TopProxy;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class TopListActivity extends BaseActivity {
    @BindView(R2.id.viewPager)
    ViewPager mViewPager;
    @BindView(R2.id.indicator)
    MagicIndicator mIndicator;

    private List<TopProxy> mListProxyList;

    @Override
    public int getLayoutId() {
        return R.layout.layout_top_list_activity;
    }

    @Override
    public void init() {
        setTabTitle("排行榜");
        String[] titles = new String[]{"学时排行", "积分排行"};
        // Must run before the adapter is built, because the adapter reads mListProxyList, which is
        // null until this call fills it.
        initProjectProxyLList();
        mViewPager.setCurrentItem(0);
        ViewProxyPageAdapter viewProxyPageAdapter = new ViewProxyPageAdapter(getViewProxyMannger(), mListProxyList);
        viewProxyPageAdapter.attachViewPager(mViewPager);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new WhiteNavigatorAdapter(titles, this, mViewPager));
        mIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mIndicator, mViewPager);
        // Only onPageSelected does anything here: it records the index of the page the user lands
        // on.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mPosition=position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Index of the selected tab, updated by the page listener; it starts at 0, matching the first
     * page.
     */
    private int mPosition;

    /**
     * Each call replaces mListProxyList with two new proxies and also returns that list.
     */
    public List<TopProxy> initProjectProxyLList() {
        mListProxyList= new ArrayList<>();
        TopProxy studyTimeTopProxy = new TopProxy();
        // Type 1 backs tab 0, the study-hour ranking.
        studyTimeTopProxy.setType(1);
        mListProxyList.add(studyTimeTopProxy);

        TopProxy integralTopProxy = new TopProxy();
        // Type 0 backs tab 1, the points ranking.
        integralTopProxy.setType(0);
        mListProxyList.add(integralTopProxy);

        return mListProxyList;
    }


}
