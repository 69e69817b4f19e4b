/*
 * Builds a three-tab ranking screen: a MagicIndicator of titles with a pill highlight, over a
 * ViewPager whose pages are three TopListDataProxy instances. Each page fetches its list from
 * MainAPI.getTopList with the shared type field, its own period code and the paging value, and
 * keeps only the first element of the response. Tab titles and pages are matched by position, so
 * their order must agree. type is read each time a request is built, so setType should be called
 * before the pages load.
 */
package com.draveno.main.view.proxy;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.draveno.common.adapter.base.BaseMutiRecyclerAdapter;
import com.draveno.common.proxy.BaseViewProxy;
import com.draveno.common.proxy.RxViewProxy;
import com.draveno.common.proxy.ViewProxyPageAdapter;
import com.draveno.common.utils.ListUtil;
import com.draveno.inside.adapter.WhiteNavigatorAdapter;
import com.draveno.main.R;
import com.draveno.main.R2;
import com.draveno.main.api.MainAPI;
import com.draveno.main.view.proxy.listdata.TopListAdapter;
import com.draveno.main.view.proxy.listdata.TopListBean;
import com.draveno.main.view.proxy.listdata.TopListDataProxy;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

public class TopProxy extends RxViewProxy {
    /**
     * Every page reads this through TopProxy.this when it builds a request, so a later setType
     * applies to the next load of all three pages.
     */
    private int type;
    @BindView(R2.id.indicator_top)
    MagicIndicator magicIndicator;
    @BindView(R2.id.viewPager_top)
    ViewPager viewPager;

    /**
     * Holds the three page proxies in tab order: yesterday, last month, all.
     */
    private List<? extends BaseViewProxy> mListProxyList;

    @Override
    public int getLayoutId() {
        return R.layout.view_top_view_proxy;
    }

    @Override
    protected void initView(ViewGroup viewGroup) {
        super.initView(viewGroup);
        final String[] titles = {"昨日", "上月", "全部"};
        mListProxyList = initProjectProxyLList();
        // The pages are attached to viewPager here, before ViewPagerHelper.bind at the end links
        // the indicator to it.
        ViewProxyPageAdapter viewPagerAdapter = new ViewProxyPageAdapter(getViewProxyMannger(), mListProxyList);
        viewPagerAdapter.attachViewPager(viewPager);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new WhiteNavigatorAdapter(titles, getActivity(), viewPager));

        magicIndicator.setBackgroundResource(R.drawable.round_indicator_bg);
        // Each title is white text that turns #FF2491F6 where the white pill indicator lies under
        // it; tapping a title selects the page at the same index.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                // index runs from 0 to getCount() - 1, so it stays within titles.
                clipPagerTitleView.setText(titles[index]);
                clipPagerTitleView.setTextColor(Color.WHITE);
                clipPagerTitleView.setClipColor(Color.parseColor("#FF2491F6"));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The pill fills the navigator height minus yOffset above and below. For example,
                // with height 40px and 1dp = 3px, the line height is 34, the radius 17 and the
                // offset 3.
                float lineHeight = context.getResources().getDimension(R.dimen.common_navigator_height);
                float yOffset = UIUtil.dip2px(context, 1);
                lineHeight = lineHeight - 2.f * yOffset;
                indicator.setLineHeight(lineHeight);
                indicator.setRoundRadius(lineHeight / 2.f);
                indicator.setYOffset(yOffset);
                indicator.setColors(Color.WHITE);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // ViewPagerHelper.bind forwards the pager's scroll and selection events to the indicator,
        // so the pill follows swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Returns the pages in tab order. All three are the same except for the period code passed to
     * getTopList: 1, 2 and 0, in that order.
     */
    private List initProjectProxyLList() {
        List list = new ArrayList();
        list.add(new TopListDataProxy() {
            @Override
            protected void initView(ViewGroup viewGroup) {
                // mRefreshView is set up by TopListDataProxy's initView, so the tip and layouts
                // below can only be applied after super.initView.
                super.initView(viewGroup);
                // Empty and error states show the same icon and the tip "暂无排行榜~" (no rankings
                // yet).
                mRefreshView.setNoDataTip("暂无排行榜~");
                mRefreshView.setEmptyLayoutId(R.mipmap.icon_top_no_data);
                mRefreshView.initErrorLayout(R.mipmap.icon_top_no_data, "暂无排行榜~");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public Class<? extends BaseMutiRecyclerAdapter> getClassAdapter() {
                return TopListAdapter.class;
            }

            @Override
            public Observable<TopListBean> getData(int paging) {
                // Example: a response [A, B] yields A, with type stamped on A and on each entry of
                // A.getList(), and B is discarded. A null or empty response, a null A, or a null
                // A.getList() yields a new TopListBean with no type set.
                return MainAPI.getTopList(TopProxy.this.type, 1, paging).map(new Function<List<TopListBean>, TopListBean>() {
                    @Override
                    public TopListBean apply(List<TopListBean> topListBean) throws Exception {
                        if (ListUtil.haveData(topListBean)) {
                            TopListBean item = topListBean.get(0);
                            if (item == null || item.getList() == null) {
                                return new TopListBean();
                            }
                            // The map runs on every load, so the stamped value is whatever type
                            // holds at that moment.
                            item.setType(TopProxy.this.type);
                            for (TopListBean.TopList topList : item.getList()) {
                                topList.setType(TopProxy.this.type);
                            }
                            return item;
                        } else {
                            return new TopListBean();
                        }
                    }
                });
            }
        });
        list.add(new TopListDataProxy() {
            @Override
            protected void initView(ViewGroup viewGroup) {
                super.initView(viewGroup);
                mRefreshView.setNoDataTip("暂无排行榜~");
                mRefreshView.setEmptyLayoutId(R.mipmap.icon_top_no_data);
                mRefreshView.initErrorLayout(R.mipmap.icon_top_no_data, "暂无排行榜~");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public Class<? extends BaseMutiRecyclerAdapter> getClassAdapter() {
                return TopListAdapter.class;
            }

            @Override
            public Observable<TopListBean> getData(int paging) {
                // Same mapping as the first page, with period code 2.
                return MainAPI.getTopList(TopProxy.this.type, 2, paging).map(new Function<List<TopListBean>, TopListBean>() {
                    @Override
                    public TopListBean apply(List<TopListBean> topListBean) throws Exception {
                        if (ListUtil.haveData(topListBean)) {
                            TopListBean item = topListBean.get(0);
                            if (item == null || item.getList() == null) {
                                return new TopListBean();
                            }
                            item.setType(TopProxy.this.type);
                            for (TopListBean.TopList topList : item.getList()) {
                                topList.setType(TopProxy.this.type);
                            }
                            return item;
                        } else {
                            return new TopListBean();
                        }
                    }
                });
            }
        });
        list.add(new TopListDataProxy() {
            @Override
            protected void initView(ViewGroup viewGroup) {
                super.initView(viewGroup);
                mRefreshView.setNoDataTip("暂无排行榜~");
                mRefreshView.setEmptyLayoutId(R.mipmap.icon_top_no_data);
                mRefreshView.initErrorLayout(R.mipmap.icon_top_no_data, "暂无排行榜~");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public Class<? extends BaseMutiRecyclerAdapter> getClassAdapter() {
                return TopListAdapter.class;
            }

            @Override
            public Observable<TopListBean> getData(int paging) {
                // Same mapping as the first page, with period code 0.
                return MainAPI.getTopList(TopProxy.this.type, 0, paging).map(new Function<List<TopListBean>, TopListBean>() {
                    @Override
                    public TopListBean apply(List<TopListBean> topListBean) throws Exception {
                        if (ListUtil.haveData(topListBean)) {
                            TopListBean item = topListBean.get(0);
                            if (item == null || item.getList() == null) {
                                return new TopListBean();
                            }
                            item.setType(TopProxy.this.type);
                            for (TopListBean.TopList topList : item.getList()) {
                                topList.setType(TopProxy.this.type);
                            }
                            return item;
                        } else {
                            return new TopListBean();
                        }
                    }
                });
            }
        });
        return list;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        // Takes effect on each page's next request; pages that have already loaded are not
        // refreshed here.
        this.type = type;
    }
}
