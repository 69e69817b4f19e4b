/*
 * Shows the main course area: a title indicator over a ViewPager, with one title and one page per
 * study stage. The stage list is fetched when the view is created and again on every visible pass.
 * Each response replaces the stored list and rebuilds the navigator, the title adapter and the
 * pager adapter from it. ViewPagerHelper then ties the indicator to the pager.
 */
package com.draveno.main.view.proxy.home;

import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.draveno.common.proxy.RxViewProxy;
import com.draveno.common.proxy.ViewProxyMannger;
import com.draveno.common.server.observer.DefaultObserver;
import com.draveno.common.utils.DpUtil;
import com.draveno.main.R;
import com.draveno.main.R2;
import com.draveno.main.adapter.MainCourseTitleAdapter;
import com.draveno.main.adapter.MainCourseViewPagerAdapter;
import com.draveno.main.api.MainAPI;
import com.draveno.main.bean.StudyStageSectionBean;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class HomeMainCourseViewProxy extends RxViewProxy {
    @BindView(R2.id.indicator2)
    MagicIndicator magicIndicator;
    @BindView(R2.id.viewPager2)
    ViewPager viewPager;
    private String[] titleBeanList;
    /**
     * Latest fetched stage list; the title adapter and the pager adapter both take this same list.
     */
    private List<StudyStageSectionBean> studyStageSectionBean;

    @Override
    public int getLayoutId() {
        return R.layout.view_home_page_main_course;
    }

    @Override
    protected void initView(ViewGroup container) {
        super.initView(container);
        initData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            initData();
        }
    }

    private void initData() {
        // The subscription is not bound to a lifecycle here; each response replaces the stored
        // list and calls updateView.
        MainAPI.getStudyStage("0").subscribe(new DefaultObserver<List<StudyStageSectionBean>>() {
            @Override
            public void onNext(List<StudyStageSectionBean> list) {
                studyStageSectionBean = list;
                updateView();
            }
        });
    }

    private void updateView() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // The title adapter also gets the pager, along with the stage list.
        commonNavigator.setAdapter(new MainCourseTitleAdapter(studyStageSectionBean,getActivity(),viewPager));
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // Dividers appear only between titles. The colorless ColorDrawable draws nothing and only
        // reports a 10dp width to space the titles.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return DpUtil.dp2px(10);
            }
        });
        MainCourseViewPagerAdapter mainCourseViewPagerAdapter = new MainCourseViewPagerAdapter();
        mainCourseViewPagerAdapter.setType(2);
        mainCourseViewPagerAdapter.setContext(getActivity());
        mainCourseViewPagerAdapter.setList(studyStageSectionBean);
        // The adapter receives this proxy's view proxy manager, cast to the concrete
        // ViewProxyMannger type.
        mainCourseViewPagerAdapter.setViewProxyMannger((ViewProxyMannger) getViewProxyMannger());
        // Keeps one page on each side of the current page alive.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(mainCourseViewPagerAdapter);
        // Links the indicator to the pager's scrolling and page changes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
}
