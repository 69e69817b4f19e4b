/*
 * Builds the recommended tab of the home page: a two-column grid inside an RxRefreshView, with
 * three header views above the course rows (a banner, a horizontal subject row and a course
 * heading). Each time the tab becomes visible, setUserVisibleHint asks the refresh view to load.
 * The refresh view calls requestData for each page, which goes to getIndexData. That one response
 * fills the banner, the subject row and the shared cart count as a side effect, and its "course"
 * array is mapped to the grid rows. Taps on a course row open its detail, taps on a clickable
 * section header open a project list, and taps on a lecturer's name or avatar open the teacher's
 * page.
 */
package com.draveno.main.view.proxy.home;

import android.content.Intent;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draveno.common.custom.refresh.RxRefreshView;
import com.draveno.common.proxy.RxViewProxy;
import com.draveno.common.server.entity.Data;
import com.draveno.common.utils.DpUtil;
import com.draveno.common.utils.ListUtil;
import com.draveno.detail.business.IntentInsHelper;
import com.draveno.inside.bean.ProjectBean;
import com.draveno.inside.busniess.data.ProjectDataHelper;
import com.draveno.inside.view.BannerViewProxy;
import com.draveno.main.R;
import com.draveno.main.R2;
import com.draveno.main.adapter.HomePageAdapter;
import com.draveno.main.adapter.HomeSubjectAdapter;
import com.draveno.main.api.MainAPI;
import com.draveno.main.api.project.HomeMoreProjectDataProvider;
import com.draveno.main.bean.SectionProjectBean;
import com.draveno.main.bean.SubjectBean;
import com.draveno.main.bean.banner.HomBannerBean;
import com.draveno.main.view.activity.MainMoreCourseActivity;
import com.draveno.main.view.activity.ProjectListActivity;
import com.draveno.main.view.activity.TeacherHomeActivity;
import com.draveno.shop.business.ShopCartModel;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * Description :  课程推荐
 */
public class HomeMainRecommendViewProxy extends RxViewProxy {


    /**
     * 回显控件
     */
    @BindView(R2.id.refreshView)
    RxRefreshView<SectionProjectBean> mRxRefreshView;


    /**
     * Holds the grid rows and also the three header views, so it must be created before the header
     * init methods run.
     */
    private HomePageAdapter mHomePageAdapter;

    /**
     * Filled with the "silide" slides in getIndexData, which skips it while it is still null.
     */
    private BannerViewProxy<HomBannerBean> mBannerViewProxy;

    //头部子类
    private HomeSubjectAdapter mHeadSubjectAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.view_home_page_main_recommend;
    }


    @Override
    protected void initView(ViewGroup viewGroup) {
        super.initView(viewGroup);
        // The order of setup matters. The grid and its spacing come first, then the adapter and
        // its listeners, then the refresh view wiring. The headers come last because they attach
        // to mHomePageAdapter.
        final RecyclerView recyclerView = mRxRefreshView.getRecyclerView();
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Position 0 gets no side insets. Even positions get 5dp on the left and 10dp on
                // the right, and odd positions the reverse. For example, position 3 gets a 10dp
                // left inset and a 5dp right inset.
                int adapterPosition = parent.getChildAdapterPosition(view);
                if (adapterPosition != 0) {
                    if (adapterPosition % 2 == 0) {
                        outRect.left = DpUtil.dp2px(5);
                        outRect.right = DpUtil.dp2px(10);
                    } else {
                        outRect.left = DpUtil.dp2px(10);
                        outRect.right = DpUtil.dp2px(5);
                    }
                }
                // Every position, 0 included, gets a 10dp gap below it.
                outRect.bottom = DpUtil.dp2px(10);
            }
        });

        // Starts with no data; the rows arrive through the refresh view's page loads.
        mHomePageAdapter = new HomePageAdapter(null);
        mHomePageAdapter.setEnableLoadMore(true);
        mHomePageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is used directly as an index into getData(). A row whose t is null
                // is a section header and goes to itemClickHead; any other row is a course.
                SectionProjectBean item = mHomePageAdapter.getData().get(position);
                ProjectBean t = item.t;
                if (t == null) {
                    itemClickHead(item);
                } else {
                    itemClickProject(t);
                }
            }
        });
        //设置名字点击,跳去老师主页
        mHomePageAdapter.setHasStableIds(true);
        mHomePageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the name and avatar views react, and only on course rows; child clicks on a
                // header row (bean null) are ignored.
                int viewId = view.getId();
                SectionProjectBean item = mHomePageAdapter.getData().get(position);
                ProjectBean bean = item.t;
                if (bean != null) {
                    String lecturerUid = bean.getLecturerUid();
                    if (viewId == R.id.tv_name || viewId == R.id.img_avator) {
                        TeacherHomeActivity.forward(getActivity(), lecturerUid);
                    }

                }


            }
        });
        mRxRefreshView.setLoadMoreEnable(true);
        mRxRefreshView.setAdapter(mHomePageAdapter);
        mRxRefreshView.setItemCount(2);
        mRxRefreshView.setDataListner(new RxRefreshView.DataListner<SectionProjectBean>() {
            @Override
            public Observable<List<SectionProjectBean>> loadData(int page) {
                // Each page number the refresh view asks for passes through requestData unchanged
                // to MainAPI.getIndex.
                return requestData(page);
            }

            @Override
            public void error(Throwable error) {
                // Load errors are only printed here.
                error.printStackTrace();

            }

            @Override
            public void compelete(List<SectionProjectBean> list) {

            }
        });
        mRxRefreshView.setEmptyLayoutId(R.layout.empty_no_data_main);
        // Headers appear in the order they are added: banner, subject row, then course heading.
        initHeadBannerView();
        initHeadClassView();
        initCourseHead();
    }


    /**
     * 获取首页面数据
     *
     * @param page
     * @return
     */
    private Observable<List<SectionProjectBean>> getIndexData(int page) {
        // The response is tied to the destroy event, then used twice. doOnNext first pushes the
        // slides, the subjects and the cart count to their consumers. The map step then turns the
        // same response into the grid rows, so the headers are updated before the rows are
        // delivered.
        return MainAPI.getIndex(page).compose(bindUntilOnDestoryEvent()).doOnNext(new Consumer<Data<JSONObject>>() {
            @Override
            public void accept(Data<JSONObject> jsonObjectData) throws Exception {
                JSONObject jsonObject = jsonObjectData.getInfo_0();
                String sliderListJsonArry = jsonObject.getJSONArray("silide").toJSONString();
                String sectionListJsonArry = jsonObject.getJSONArray("gradelist_one").toJSONString();
                int cartnum = jsonObject.getIntValue("cartnums");
                // The count goes to ShopCartModel, which HomePageViewNewProxy observes to update
                // its cart badge.
                ShopCartModel.setShopCartNum(cartnum);

                List<HomBannerBean> slidelists = JSON.parseArray(sliderListJsonArry, HomBannerBean.class);

                List<SubjectBean> subjectBeanList = JSON.parseArray(sectionListJsonArry, SubjectBean.class);

                if (mBannerViewProxy != null) {
                    mBannerViewProxy.setData(slidelists);
                }
                if (mHeadSubjectAdapter != null) {
                    mHeadSubjectAdapter.setData(subjectBeanList);
                }

            }
        }).map(new Function<Data<JSONObject>, List<SectionProjectBean>>() {
            @Override
            public List<SectionProjectBean> apply(Data<JSONObject> jsonObjectData) throws Exception {
                // Chooses each row's background from its place in the list. A single row gets the
                // rounded white drawable. In a list of three, index 0 gets the top border, index 1
                // the left-right border and index 2 the bottom border.
                ListUtil.TransFormByIndexListner<ProjectBean, SectionProjectBean> transFormByIndexListner = new ListUtil.TransFormByIndexListner<ProjectBean, SectionProjectBean>() {
                    @Override
                    public SectionProjectBean transform(int index, int size, ProjectBean projectBean) {
                        SectionProjectBean sectionProjectBean = new SectionProjectBean(projectBean);
                        if (size == 1) {
                           sectionProjectBean.backgroudDrawableId = R.drawable.press_raidius_5_color_white;
                        } else if (size > 1) {
                            if (index == 0) {
                                sectionProjectBean.backgroudDrawableId = R.drawable.press_bg_top_border_press;
                            } else if (index == size - 1) {
                                sectionProjectBean.backgroudDrawableId = R.drawable.press_bg_bottom_border_press;
                            } else {
                                sectionProjectBean.backgroudDrawableId = R.drawable.press_left_right_border_press;
                            }

                        }
                        return sectionProjectBean;
                    }
                };
                JSONObject jsonObject = jsonObjectData.getInfo_0();
                // Only the projects from "course" become grid rows.
                JSONArray deepestDocsArray = jsonObject.getJSONArray("course");//根目录课程
                JSONArray liveJsonArry = jsonObject.getJSONArray("live");//直播课程
                JSONArray listJsonArry = jsonObject.getJSONArray("list");//精品课程
                JSONArray packsArray = jsonObject.getJSONArray("packs");

                ProjectDataHelper.formatProject(packsArray);
                List<ProjectBean> deepestProjectBeanList = ProjectDataHelper.formatProject(deepestDocsArray);
                ProjectDataHelper.formatProject(liveJsonArry);
                ProjectDataHelper.formatProject(listJsonArry);
                ArrayList<SectionProjectBean> data = new ArrayList<>();

                // When formatProject gives null or no rows, an empty list is returned to the
                // refresh view.
                if (deepestProjectBeanList != null) {
                    ArrayList<SectionProjectBean> sectionProjectBeans = ListUtil.transFormByIndex(deepestProjectBeanList, SectionProjectBean.class, transFormByIndexListner);
                    if (ListUtil.haveData(sectionProjectBeans)) {

                        data.addAll(sectionProjectBeans);
                    }
                }
                return data;
            }
        });
    }


    /**
     * 点击进入普通课程
     *
     * @param item
     */
    private void itemClickProject(ProjectBean item) {

        // Opens the course detail through IntentInsHelper with a fresh Intent.
        IntentInsHelper.forward(getActivity(), new Intent(), item);

    }

    /*
    点击头部
     */
    private void itemClickHead(SectionProjectBean item) {
        // Only headers whose isClick() is true navigate. The headerId becomes the data provider's
        // type, and the header text is passed along with it.
        if (item.isClick()) {
            HomeMoreProjectDataProvider homeMoreProjectDataProvider = new HomeMoreProjectDataProvider();
            homeMoreProjectDataProvider.setType(item.headerId);
            ProjectListActivity.forward(getActivity(), item.header, homeMoreProjectDataProvider);
        }

    }


    /**
     * 请求数据
     *
     * @param page
     * @return
     */
    private Observable<List<SectionProjectBean>> requestData(int page) {
        return getIndexData(page);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // initData runs on every visible call, so returning to this tab reloads the list.
        if (isVisibleToUser) {
            mRxRefreshView.initData();
        }

    }

    private void initHeadBannerView() {
        mBannerViewProxy = new BannerViewProxy<>();
        // A wrapper with 15dp padding on the left, top and right and none at the bottom hosts the
        // banner proxy's view. It is added as the first header.
        FrameLayout frameLayout = new FrameLayout(getActivity());
        int padding = DpUtil.dp2px(15);
        frameLayout.setPadding(padding, padding, padding, 0);
        mHomePageAdapter.addHeaderView(frameLayout);
        getViewProxyChildMannger().addViewProxy(frameLayout, mBannerViewProxy, mBannerViewProxy.getDefaultTag());


    }

    private void initHeadClassView() {
        RecyclerView recyclerView = new RecyclerView(getActivity());
        LinearLayout.LayoutParams linearlayoutPrames = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        recyclerView.setLayoutParams(linearlayoutPrames);
        // These margins still apply even though they are set after setLayoutParams, because the
        // view holds the same params object.
        linearlayoutPrames.topMargin = DpUtil.dp2px(30);
        linearlayoutPrames.bottomMargin = DpUtil.dp2px(30);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        mHeadSubjectAdapter = new HomeSubjectAdapter(null);
        recyclerView.setAdapter(mHeadSubjectAdapter);
        mHeadSubjectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A subject tap opens MainMoreCourseActivity with that subject's id and content.
                SubjectBean item = mHeadSubjectAdapter.getData().get(position);
                MainMoreCourseActivity.forward(getActivity(), item.getId(), item.getContent());

            }
        });
        // Added as the second header, below the banner.
        mHomePageAdapter.addHeaderView(recyclerView);
    }

    private void initCourseHead() {
        // Inflating with a null parent means the root element's own layout_ attributes are not
        // applied.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.item_head_home_page_course_head2, null);
        mHomePageAdapter.addHeaderView(headView);
    }


}
