/*
 * Builds a search screen with a search bar and two swipeable result pages: lessons at index 0 and
 * courses at index 1, each backed by a SingleRefreshViewProxy. A keyword submitted in the search
 * bar, or a new value from the DemoVM live data, is stored in a field, and every page proxy is
 * then told to reload. Each proxy's getData calls a request method that cancels the previous
 * request of the same name, fetches from MainAPI and turns the JSON into section beans via
 * createSection. When a page's results arrive they are stored in dataList at that page's index and
 * the tab indicator is rebuilt, so a tab shows a red dot only while its stored results have data.
 */
package com.draveno.main.view.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.draveno.common.activity.BaseActivity;
import com.draveno.common.proxy.ViewProxyPageAdapter;
import com.draveno.common.server.RequestFactory;
import com.draveno.common.server.entity.Data;
import com.draveno.common.utils.DpUtil;
import com.draveno.common.utils.L;
import com.draveno.common.utils.ListUtil;
import com.draveno.inside.bean.LecturerBean;
import com.draveno.inside.bean.ProjectBean;
import com.draveno.inside.busniess.data.ProjectDataHelper;
import com.draveno.inside.view.SingleRefreshViewProxy;
import com.draveno.main.R;
import com.draveno.main.R2;
import com.draveno.main.adapter.SearchAdapter;
import com.draveno.main.api.MainAPI;
import com.draveno.main.bean.SearchSectionBean;
import com.draveno.main.view.DemoVM;
import com.draveno.main.view.ListDrawerPopupView;
import com.draveno.main.view.proxy.search.SearchViewProxy;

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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

/**
 * 搜索页面
 */
public class SearchActivity extends BaseActivity {

    @BindView(R2.id.vp_seach_container)
    ViewGroup mVpSeachContainer;
    @BindView(R2.id.btn_cancle)
    TextView mBtnCancle;
    @BindView(R2.id.indicator)
    MagicIndicator mIndicator;
    @BindView(R2.id.viewPager)
    ViewPager mViewPager;
    @BindView(R2.id.tv_filt)
    TextView tvFilt;
    private SearchAdapter mSearchAdapter;
    private String mKeyWord;

    private CommonNavigatorAdapter adapter;
    private BadgePagerTitleView badgePagerTitleView;
    private ColorTransitionPagerTitleView simplePagerTitleView;
    SingleRefreshViewProxy<SearchSectionBean> courseProxy;
    SingleRefreshViewProxy<SearchSectionBean> lessonProxy;

    /**
     * Latest result list per page, index 0 for lessons and 1 for courses. It is pre-filled with
     * two nulls so that set(0) and set(1) in the proxies' map functions do not throw
     * IndexOutOfBoundsException, and getTitleView treats a null entry as no results.
     */
    ArrayList<List<SearchSectionBean>> dataList = new ArrayList<List<SearchSectionBean>>() {
        {
            add(null);
            add(null);
        }
    };
    /**
     * Page proxies in ViewPager order. It is filled by initProjectProxyLList and iterated by both
     * reload loops in init, so it must be built before either loop runs, or the loop throws
     * NullPointerException.
     */
    private List<SingleRefreshViewProxy> mListProxyList;


    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void init() {
        setDefaultStatusBarPadding();
        // The search bar proxy is placed inside mVpSeachContainer. Its callback stores the keyword
        // that both request methods read, then re-runs initData on every page so both result lists
        // refresh for the new keyword.
        SearchViewProxy searchViewProxy = new SearchViewProxy();
        searchViewProxy.setAutoFocus(true);
        searchViewProxy.setHint(getString(R.string.main_search_hint));
        searchViewProxy.setSeacherListner(new SearchViewProxy.SeacherListner() {
            @Override
            public void search(String keyWord) {
                mKeyWord = keyWord;
                L.e("搜索了==" + keyWord);
                for (SingleRefreshViewProxy singleRefreshViewProxy :
                        mListProxyList) {

                    if (singleRefreshViewProxy != null) {
                        singleRefreshViewProxy.initData();
                    }
                }
            }
        });
        searchViewProxy.putArgs("view_position", 0);
        getViewProxyMannger().addViewProxy(mVpSeachContainer, searchViewProxy, searchViewProxy.getDefaultTag());

        // Titles are in page order: index 0 matches lessonProxy and index 1 matches courseProxy,
        // as built in initProjectProxyLList.
        String[] titles = new String[]{"课时", "课程"};

        initProjectProxyLList();
        mViewPager.setCurrentItem(2);
        // The page adapter pages through the proxies in mListProxyList, so initProjectProxyLList
        // must have run before this line.
        ViewProxyPageAdapter viewProxyPageAdapter = new ViewProxyPageAdapter(getViewProxyMannger(), mListProxyList);
        viewProxyPageAdapter.attachViewPager(mViewPager);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // getTitleView is called again for each tab whenever a proxy's map function calls
        // adapter.notifyDataSetChanged. This is how the badges follow the latest results.
        adapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

                // These fields are overwritten on every call, so they only refer to the most
                // recently built tab.
                badgePagerTitleView = new BadgePagerTitleView(context);
                simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles[index]);
                simplePagerTitleView.setNormalColor(Color.BLACK);
                simplePagerTitleView.setSelectedColor(Color.BLACK);
                simplePagerTitleView.setTextSize(UIUtil.dip2px(context, 3 * 2));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);

                //自定义徽章视图
                ImageView badgeView = (ImageView) LayoutInflater.from(context).inflate(R.layout.simple_red_dot_badge_layout, null);
                // A dot is shown only when dataList has an entry for this index and
                // ListUtil.haveData reports data in it. For example, after the lessons request
                // returns an empty list, index 0 gets no dot while index 1 may still show one.
                if (dataList != null && dataList.size() >= index + 1 && ListUtil.haveData(dataList.get(index))) {
                    badgePagerTitleView.setBadgeView(badgeView);
                } else {
                    badgePagerTitleView.setBadgeView(null); // 取消徽章
                }

                // Anchors the dot at the title content's top-right corner with zero offset on both
                // axes.
                badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -UIUtil.dip2px(context, 0)));
                badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, 0));
                // Keeps the dot when the tab is selected, so only the contents of dataList decide
                // whether it shows.
                badgePagerTitleView.setAutoCancelBadge(false);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setColors(getColor(R.color.global));
                linePagerIndicator.setXOffset(UIUtil.dip2px(context, 15));
                return linePagerIndicator;
            }
        };
        commonNavigator.setAdapter(adapter);
        mIndicator.setNavigator(commonNavigator);

        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        // A divider before the first title, 20 dp wide through getIntrinsicWidth and with no
        // colour set, acts as a left indent for the tab row.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_BEGINNING);
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return DpUtil.dp2px(20);
            }
        });
        // Binds the indicator to the pager, so swipes and tab clicks stay in step.
        ViewPagerHelper.bind(mIndicator, mViewPager);
        // The filter value from DemoVM is stored as workTypeId, which only the lesson request
        // sends. Each change still reloads every page, so course results are refetched too.
        demoVM = new ViewModelProvider(this).get(DemoVM.class);
        demoVM.liveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                workTypeId = s;
                Log.e("tag", "liveData onChange: " + s);

                for (SingleRefreshViewProxy singleRefreshViewProxy :
                        mListProxyList) {

                    if (singleRefreshViewProxy != null) {
                        singleRefreshViewProxy.initData();
                    }
                }
            }
        });
        // The drawer is created once here and reused by each popFilt call.
        listDrawerPopupView = new ListDrawerPopupView(SearchActivity.this);

    }

    private DemoVM demoVM;


    private BasePopupView popupView;
    private ListDrawerPopupView listDrawerPopupView;
    private String workTypeId;


    @OnClick(R2.id.tv_filt)
    public void popFilt() {
        popupView = new XPopup.Builder(this)
                .popupPosition(PopupPosition.Right)
                .hasStatusBarShadow(true)
                .asCustom(listDrawerPopupView);
        popupView.show();
    }


    /**
     * Creates the two page proxies in page order, lessons then courses, each with load-more
     * enabled. Each proxy's map function records the page's result in dataList and refreshes the
     * badges before passing the list on to the proxy.
     */
    public void initProjectProxyLList() {
        mListProxyList = new ArrayList<>();

        lessonProxy = new SingleRefreshViewProxy<SearchSectionBean>() {
            @Override
            protected void initView(ViewGroup view) {
                super.initView(view);
                mRefreshView.setLoadMoreEnable(true);
            }

            @Override
            public Observable<List<SearchSectionBean>> getData(int page) {


                return requestSearchLession(workTypeId, page).map(new Function<List<SearchSectionBean>, List<SearchSectionBean>>() {
                    @Override
                    public List<SearchSectionBean> apply(List<SearchSectionBean> searchBeans) throws Exception {

                            // The entry is replaced on every page load, including later pages, so
                            // the lesson dot follows the most recent response.
                            dataList.set(0, searchBeans);
                            adapter.notifyDataSetChanged();

                        return searchBeans;
                    }
                });
            }

        };
        // The field is reassigned at the course proxy below, so once this method returns it refers
        // to the course adapter. That is the adapter both request methods call setKeyId on.
        mSearchAdapter = new SearchAdapter(null, this);
        lessonProxy.setAdapter(mSearchAdapter);
        mListProxyList.add(lessonProxy);


        courseProxy = new SingleRefreshViewProxy<SearchSectionBean>() {
            @Override
            protected void initView(ViewGroup view) {
                super.initView(view);
                mRefreshView.setLoadMoreEnable(true);
            }

            @Override
            public Observable<List<SearchSectionBean>> getData(int page) {


                return requestSearch(page).map(new Function<List<SearchSectionBean>, List<SearchSectionBean>>() {
                    @Override
                    public List<SearchSectionBean> apply(List<SearchSectionBean> searchBeans) throws Exception {
                            // Index 1 matches the course tab; like the lesson entry, it is
                            // replaced on every page load.
                            dataList.set(1, searchBeans);
                            adapter.notifyDataSetChanged();

                        return searchBeans;
                    }
                });
            }

        };
        mSearchAdapter = new SearchAdapter(null, this);
        courseProxy.setAdapter(mSearchAdapter);
        mListProxyList.add(courseProxy);

    }


    /**
     * 请求搜索
     */
    private Observable<List<SearchSectionBean>> requestSearch(int page) {
        RequestFactory.getRequestManager().cancle("Home.Search");
        return MainAPI.getHomeSearch(mKeyWord, page)
                .map((new Function<Data<JSONObject>, List<SearchSectionBean>>() {
                    @Override
                    public List<SearchSectionBean> apply(Data<JSONObject> jsonObjectData) throws Exception {


                        if (jsonObjectData.getCode() != 0) {
                            return new ArrayList<>(0);
                        }
                        // Passes the current keyword to the adapter held in mSearchAdapter.
                        if (mSearchAdapter != null) {
                            mSearchAdapter.setKeyId(mKeyWord);
                        }
                        JSONArray projectJsonArray = new JSONArray();
                        projectJsonArray.addAll(jsonObjectData.getInfo());
                        List<ProjectBean> projectBeanList = ProjectDataHelper.formatProject(projectJsonArray);
                        return createSection(null, projectBeanList);
                    }
                }));
    }




    /**
     * Works like requestSearch, but cancels Home.Searchlesson instead and also sends typeid, the
     * filter value from DemoVM, which is null until the live data first changes.
     */
    private Observable<List<SearchSectionBean>> requestSearchLession(String typeid, int page) {
        RequestFactory.getRequestManager().cancle("Home.Searchlesson");
        return MainAPI.getHomeSearchClass(typeid, mKeyWord, page)
                .map((new Function<Data<JSONObject>, List<SearchSectionBean>>() {
                    @Override
                    public List<SearchSectionBean> apply(Data<JSONObject> jsonObjectData) throws Exception {

                        if (mSearchAdapter != null) {
                            mSearchAdapter.setKeyId(mKeyWord);
                        }
                        for (JSONObject jsonObject : jsonObjectData.getInfo()
                        ) {
                            // Each item is changed in place in the response data, with sort set to
                            // 6, before ProjectDataHelper.formatProject reads the array.
                            jsonObject.put("sort",6);
                        }
                        JSONArray projectJsonArray = new JSONArray();
                        projectJsonArray.addAll(jsonObjectData.getInfo());
                        List<ProjectBean> projectBeanList = ProjectDataHelper.formatProject(projectJsonArray);
                        return createSection(null, projectBeanList);
                    }
                }));
    }


    /**
     * Flattens lecturers and projects into one list of beans, with a header bean placed before the
     * lecturer block. Both callers pass null lecturers, so the result holds one bean per project:
     * three projects give three beans, and a null or empty project list gives an empty list.
     */
    private List<SearchSectionBean> createSection(List<LecturerBean> lecturerBeans, List<ProjectBean> projectBeans) {
        List<SearchSectionBean> resultList = new ArrayList<>();
        if (ListUtil.haveData(lecturerBeans)) {
            SearchSectionBean section = new SearchSectionBean(true, true, getString(R.string.about_relevant_teacher));
            resultList.add(section);
            for (LecturerBean lecturerBean : lecturerBeans) {
                SearchSectionBean searchSectionBean = new SearchSectionBean(lecturerBean);
                resultList.add(searchSectionBean);
            }
        }
        if (ListUtil.haveData(projectBeans)) {
            SearchSectionBean section = new SearchSectionBean(true, false, getString(R.string.about_relevant_course));
            for (ProjectBean projectBean : projectBeans) {
                SearchSectionBean searchSectionBean = new SearchSectionBean(projectBean);
                resultList.add(searchSectionBean);
            }
        }
        return resultList;
    }

    @OnClick(R2.id.btn_cancle)
    public void close() {
        onBackPressed();
    }
}
