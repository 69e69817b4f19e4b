/*
 * Builds a home tab with a search box above a swipeable pager of four course lists (all, not
 * started, studying, studied), each fetching pages from CourseAPI with the current search keyword.
 * initView pads for the status bar, mounts the search proxy, then builds the pager, its list
 * proxies and a tab indicator kept in sync with it. A search stores the keyword in mKeyWard and
 * reloads only the list on screen. Each list checks login through one lazily created
 * NotLoginHelper shared by all four, whose refreshData marks the page last selected (mPosition) as
 * visible again.
 */
package com.draveno.main.view.proxy.home;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.draveno.common.proxy.BaseViewProxy;
import com.draveno.common.proxy.RxViewProxy;
import com.draveno.common.proxy.ViewProxyPageAdapter;
import com.draveno.common.server.entity.Data;
import com.draveno.common.utils.L;
import com.draveno.common.utils.ListUtil;
import com.draveno.detail.course.api.CourseAPI;
import com.draveno.inside.adapter.GreenNavigatorAdapter;
import com.draveno.inside.busniess.NotLoginHelper;
import com.draveno.main.R;
import com.draveno.main.R2;
import com.draveno.main.view.proxy.project.ProjectListProxy;
import com.draveno.main.view.proxy.search.SearchViewProxy;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class HomeProjectCenterViewProxy extends RxViewProxy {
    /**
     * Status codes passed as the first argument of CourseAPI.getMyCourseList; their values 0 to 3
     * match the page order in initProjectProxyLList and the tab title order in initViewPager.
     */
    public static final int ALL = 0;
    public static final int NO_START = 1;
    public static final int STUDYING = 2;
    public static final int STUDYED = 3;



    @BindView(R2.id.viewPager)
    ViewPager mViewPager;
    @BindView(R2.id.indicator)
    MagicIndicator mIndicator;
    @BindView(R2.id.vp_seach_container)
    FrameLayout vpSeachContainer;
    private Dialog loading;
    @BindView(R2.id.vp_content_container)
    ViewGroup mVpContentContainer;
    /**
     * Holds the four list proxies in pager order; null until initViewPager runs, which is why
     * initData checks it.
     */
    private List<ProjectListProxy> mListProxyList;
    private NotLoginHelper mNotLoginHelper;
    /**
     * Index of the last page selected through the pager listener; starts at 0, matching the first
     * item set in initViewPager, and picks the page the login helper refreshes.
     */
    private int mPosition;

    @Override
    public int getLayoutId() {
        return R.layout.view_home_project_center;
    }

    @Override
    protected void initView(ViewGroup view) {
        super.initView(view);
        setDefaultStatusBarPadding();
        initSearchView();
        initViewPager();
    }


    private void initViewPager() {
        String[] strings = new String[]{
                getString(R.string.all),
                getString(R.string.not_begin),
                getString(R.string.studing),
                getString(R.string.studyed)
        };
        // The list must exist before the adapter is built, since the adapter is handed this same
        // list as its pages.
        mListProxyList = initProjectProxyLList();
        mViewPager.setCurrentItem(0);
        // Standard ViewPager behaviour: one page on each side of the current one is kept alive
        // rather than destroyed.
        mViewPager.setOffscreenPageLimit(1);
        new ViewProxyPageAdapter(getViewProxyChildMannger(), mListProxyList)
                .attachViewPager(mViewPager);

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // The navigator adapter gets the same four titles and the pager, so tapping a tab moves
        // the pager; ViewPagerHelper.bind below makes the indicator follow swipes.
        GreenNavigatorAdapter adapter = new GreenNavigatorAdapter(strings, getActivity(), mViewPager);
        commonNavigator.setAdapter(adapter);
        mIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mIndicator, mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stored so refreshData after login acts on the page actually on screen.
                mPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    private void initSearchView() {
        SearchViewProxy searchViewProxy = new SearchViewProxy();
        searchViewProxy.setHint(getString(R.string.please_input_teacher_or_curse));
        searchViewProxy.setSeacherListner(new SearchViewProxy.SeacherListner() {
            @Override
            public void search(String key) {
                L.e("搜索了==" + key);
                // Kept in a field because every list reads it in getData, so a tab opened after
                // the search also loads with this keyword.
                mKeyWard = key;
                initData();
            }
        });
        getViewProxyChildMannger().addViewProxy(vpSeachContainer, searchViewProxy, searchViewProxy.getDefaultTag());
    }

    private void initData() {
        // 拿到当前item
        int currentItem = mViewPager.getCurrentItem();
        if (mListProxyList != null) {
            // Only the visible list reloads; for example, searching while on the studying tab
            // (index 2) reloads that proxy, which requests status STUDYING with the new keyword,
            // while the other three keep their old data until they load again.
            mListProxyList.get(currentItem).initData();
        }
    }

    /**
     * Search keyword, null until the first search; passed unchanged to every getMyCourseList call.
     */
    private String mKeyWard;


    private List<ProjectListProxy> initProjectProxyLList() {
        List<ProjectListProxy> array = new ArrayList<>();
        // All four lists show this same empty-list hint.
        String hint = getString(R.string.no_course_please_take_course);
        // The four anonymous lists differ only in the status constant passed to getData; footer
        // style and login check are repeated in each, so a change to one usually belongs in all
        // four.
        ProjectListProxy all = new ProjectListProxy() {
            @Override
            protected void initView(ViewGroup view) {
                super.initView(view);
                mRefreshView.getmFooter().setSpinnerStyle(SpinnerStyle.FixedBehind);
            }

            @Override
            public boolean isIntercept() {
                // Ensures the shared helper exists before it is asked; it attaches to
                // mVpContentContainer, so this must run after the views are bound.
                initLoginHeler();
                return mNotLoginHelper.interceptNotLoginRequest();
            }

            @Override
            public Observable<Data<JSONObject>> getData(int page) {
                return CourseAPI.getMyCourseList(ALL, page, mKeyWard);
            }
        };
        all.setEmptyHint(hint);
        all.setNeedWatchGradleChange(false);
        array.add(all);
        ProjectListProxy notStart = new ProjectListProxy() {
            @Override
            protected void initView(ViewGroup view) {
                super.initView(view);
                mRefreshView.getmFooter().setSpinnerStyle(SpinnerStyle.FixedBehind);
            }

            @Override
            public boolean isIntercept() {
                initLoginHeler();
                return mNotLoginHelper.interceptNotLoginRequest();
            }

            @Override
            public Observable<Data<JSONObject>> getData(int page) {
                return CourseAPI.getMyCourseList(NO_START, page, mKeyWard);
            }
        };
        notStart.setEmptyHint(hint);
        notStart.setNeedWatchGradleChange(false);
        array.add(notStart);
        ProjectListProxy studying = new ProjectListProxy() {
            @Override
            protected void initView(ViewGroup view) {
                super.initView(view);
                mRefreshView.getmFooter().setSpinnerStyle(SpinnerStyle.FixedBehind);
            }

            @Override
            public boolean isIntercept() {
                initLoginHeler();
                return mNotLoginHelper.interceptNotLoginRequest();
            }

            @Override
            public Observable<Data<JSONObject>> getData(int page) {
                return CourseAPI.getMyCourseList(STUDYING, page, mKeyWard);
            }
        };
        studying.setEmptyHint(hint);
        studying.setNeedWatchGradleChange(false);
        array.add(studying);
        ProjectListProxy studyed = new ProjectListProxy() {
            @Override
            protected void initView(ViewGroup view) {
                super.initView(view);
                mRefreshView.getmFooter().setSpinnerStyle(SpinnerStyle.FixedBehind);
            }

            @Override
            public boolean isIntercept() {
                initLoginHeler();
                return mNotLoginHelper.interceptNotLoginRequest();
            }

            @Override
            public Observable<Data<JSONObject>> getData(int page) {
                return CourseAPI.getMyCourseList(STUDYED, page, mKeyWard);
            }
        };
        studyed.setEmptyHint(hint);
        studyed.setNeedWatchGradleChange(false);
        array.add(studyed);
        return array;
    }


    private void initLoginHeler() {
        // Created once and shared by every list, so the first list to check login decides its
        // setup.
        if (mNotLoginHelper == null) {
            mNotLoginHelper = new NotLoginHelper("立即登录，查看你的课程", mVpContentContainer, getViewProxyMannger()) {
                @Override
                public void refreshData() {
                    // The result is null-checked, so nothing happens when no proxy is found for
                    // mPosition.
                    BaseViewProxy safeGetData = ListUtil.safeGetData(mListProxyList, mPosition);
                    if (safeGetData != null) {
                        safeGetData.setUserVisibleHint(true);
                    }
                }
            };
        }
    }
}
