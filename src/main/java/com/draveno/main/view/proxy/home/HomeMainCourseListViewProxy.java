/*
 * Shows the course page for one grade, given as the "gradeBean" argument. The grade's banner
 * images become banner beans, and its child stages are fetched. Only if at least one child has an
 * id does the page build a two-column course list with a banner header, a course header and a
 * horizontal stage selector whose first entry is an all-stages item. gradeId is the shared state:
 * it starts as the grade's id, select() replaces it, and it is read by every page request and by
 * the "more" link. Each visible pass and each selection reloads the list from its first load.
 */
package com.draveno.main.view.proxy.home;

import android.content.Intent;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draveno.common.adapter.radio.RadioAdapter;
import com.draveno.common.custom.refresh.RxRefreshView;
import com.draveno.common.proxy.RxViewProxy;
import com.draveno.common.server.entity.Data;
import com.draveno.common.server.observer.DefaultObserver;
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
import com.draveno.main.adapter.MainCourseSubjectTitleAdapter;
import com.draveno.main.api.MainAPI;
import com.draveno.main.api.project.HomeMoreProjectDataProvider;
import com.draveno.main.api.project.SubjectProjectDataProvider;
import com.draveno.main.bean.SectionProjectBean;
import com.draveno.main.bean.StudyStageSectionBean;
import com.draveno.main.bean.SubjectBean;
import com.draveno.main.bean.banner.HomBannerBean;
import com.draveno.main.view.activity.MainMoreCourseActivity;
import com.draveno.main.view.activity.ProjectListActivity;
import com.draveno.main.view.activity.TeacherHomeActivity;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class HomeMainCourseListViewProxy extends RxViewProxy implements RadioAdapter.OnSelectListner<StudyStageSectionBean> {

    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.rx_refresh_view)
    RxRefreshView<SectionProjectBean> mRxRefreshView;
    private MainCourseSubjectTitleAdapter mHeadAdapter;
    private BannerViewProxy<HomBannerBean> mBannerViewProxy;
    private HomeSubjectAdapter mHeadSubjectAdapter;
    private HomePageAdapter mHomePageAdapter;
    /**
     * Read by getIndexData on every page request and by the "more" link, so it always means the
     * stage selected most recently.
     */
    private String gradeId;
    /**
     * Null until select() runs, so the "more" link passes a null title for the initial stage.
     */
    private String title;
    StudyStageSectionBean studyStageSectionBean;
    /**
     * Child stages with a non-null id, plus the all-stages entry that initSelect puts at index 0;
     * the selector adapter is built on this list.
     */
    List<StudyStageSectionBean> childSectionBean = new ArrayList<>();
    /**
     * One bean per banner image string of the grade, filled in initView before the banner header
     * is built.
     */
    List<HomBannerBean> homBannerBeans = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.view_home_page_main_course_list;
    }

    @Override
    protected void initView(ViewGroup container) {
        super.initView(container);
        // Without the argument the method returns early, so no banners, stages or list are set up.
        studyStageSectionBean = (StudyStageSectionBean) getArgMap().get("gradeBean");
        if (studyStageSectionBean == null) return;
        for (String s :studyStageSectionBean.getBanners()) {
            HomBannerBean bannerBean = new HomBannerBean();
            bannerBean.setImage(s);
            homBannerBeans.add(bannerBean);
        }
        gradeId = studyStageSectionBean.getId();
        initData();
    }

    private void initData() {
        // The request is kept only until the destroy event. Children without an id are dropped. If
        // none are left, updateView never runs, so the grade shows no list or selector.
        MainAPI.getStudyStage(gradeId).compose(bindUntilOnDestoryEvent()).subscribe(new DefaultObserver<List<StudyStageSectionBean>>() {
            @Override
            public void onNext(List<StudyStageSectionBean> list) {
                for (StudyStageSectionBean sectionBean :list ) {
                    if (sectionBean.getId()!=null){
                        childSectionBean.add(sectionBean);
                    }
                }
                if (ListUtil.haveData(childSectionBean)){
                    updateView();
                }
            }
        });
    }

    private void updateView() {
        // Order matters here: the adapter is created before the header methods, which add views to
        // it. initSelect needs the loaded children. The first page is requested last, once the
        // adapter and headers are in place.
        RecyclerView recyclerView = mRxRefreshView.getRecyclerView();
        recyclerView.setHasFixedSize(true);
        // Up to 20 off-screen item views are kept without rebinding.
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Positions are adapter positions, headers included. Position 0 gets only the
                // bottom gap. Even positions get 5dp on the left and 10dp on the right; odd ones
                // get the reverse. For example, position 2 gets left 5dp and right 10dp, and
                // position 3 gets left 10dp and right 5dp. Every item gets 10dp below.
                int position = parent.getChildAdapterPosition(view);
                if (position != 0) {
                    boolean left = position % 2 == 0;
                    if (left) {
                        outRect.left = DpUtil.dp2px(5);
                        outRect.right = DpUtil.dp2px(10);
                    } else {
                        outRect.left = DpUtil.dp2px(10);
                        outRect.right = DpUtil.dp2px(5);
                    }

                }
                outRect.bottom = DpUtil.dp2px(10);
            }
        });

        // Starts with no data; rows come from the refresh view's loads, and load-more is turned
        // off here and below.
        mHomePageAdapter = new HomePageAdapter(null);
        mHomePageAdapter.setEnableLoadMore(false);
        mHomePageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row with no project (t is null) is a section header and opens its project
                // list. Any other row opens the project.
                SectionProjectBean sectionProjectBean = mHomePageAdapter.getData().get(position);
                ProjectBean projectBean = sectionProjectBean.t;
                if (projectBean == null) {
                    itemClickHead(sectionProjectBean);
                } else {
                    itemClickProject(projectBean);
                }
            }
        });
        mHomePageAdapter.setHasStableIds(true);
        mHomePageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // Only the lecturer name and avatar of a project row react; they open that
                // lecturer's page by uid.
                SectionProjectBean sectionProjectBean = mHomePageAdapter.getData().get(position);
                ProjectBean projectBean = sectionProjectBean.t;
                if (projectBean != null) {
                    String lecturerUid = projectBean.getLecturerUid();
                    if (id == R.id.tv_name || id == R.id.img_avator) {
                        TeacherHomeActivity.forward(getActivity(), lecturerUid);
                    }
                }
            }
        });

        //加载更多
        mRxRefreshView.setLoadMoreEnable(false);
        mRxRefreshView.setAdapter(mHomePageAdapter);
        mRxRefreshView.setItemCount(4);
        // Each load goes through requestData to getIndexData for the current gradeId. Errors are
        // only printed, and nothing extra happens on completion.
        mRxRefreshView.setDataListner(new RxRefreshView.DataListner<SectionProjectBean>() {
            @Override
            public Observable<List<SectionProjectBean>> loadData(int page) {
                return HomeMainCourseListViewProxy.this.requestData(page);
            }

            @Override
            public void error(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void compelete(List<SectionProjectBean> orignData) {
            }
        });
        mRxRefreshView.setEmptyLayoutId(R.layout.empty_no_data_main);
        // Headers appear in the order they are added, so the banner sits above the course header.
        initHeadBannerView();
        initCourseHead();
        initSelect();
        mRxRefreshView.initData();
    }
    /**
     * The all-stages entry is built from the current gradeId and inserted at index 0, then
     * preselected by its id.
     */
    private void initSelect() {
        childSectionBean.add(0,StudyStageSectionBean.getAllObject(gradeId));
        mHeadAdapter = new MainCourseSubjectTitleAdapter(childSectionBean);
        mHeadAdapter.setOnSelectListner(this);
        mHeadAdapter.setDefaultSelect(childSectionBean.get(0).getId());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mHeadAdapter);
    }

    /**
     * Maps each response to section rows whose background depends on their place in the page. A
     * single project gets the rounded white background. With more, the first gets the top-border
     * background, the last the bottom-border one and the rest the left-right one. For example,
     * with three projects: top, left-right, bottom. A null project list yields an empty list.
     */
    private Observable<List<SectionProjectBean>> getIndexData(int page) {
        return MainAPI.getHomeMoreList(page,gradeId)
                .map(new Function<Data<JSONObject>,List<SectionProjectBean>>() {
            @Override
            public List<SectionProjectBean> apply(Data<JSONObject> jsonObjectData) throws Exception {
                ListUtil.TransFormByIndexListner<ProjectBean, SectionProjectBean> transFormByIndexListner
                        = new ListUtil.TransFormByIndexListner<ProjectBean, SectionProjectBean>() {
                    @Override
                    public SectionProjectBean transform(int position, int count, ProjectBean projectBean) {
                        SectionProjectBean sectionProjectBean = new SectionProjectBean(projectBean);
                        if (count==1){
                            sectionProjectBean.backgroudDrawableId = R.drawable.press_raidius_5_color_white;
                        }else if (count>1){
                            if (position==0){
                                sectionProjectBean.backgroudDrawableId = R.drawable.press_bg_top_border_press;
                            }else if (position==count-1){
                                sectionProjectBean.backgroudDrawableId = R.drawable.press_bg_bottom_border_press;
                            }else {
                                sectionProjectBean.backgroudDrawableId = R.drawable.press_left_right_border_press;
                            }
                        }
                        return sectionProjectBean;
                    }
                };
                List<ProjectBean> projectFromJson = ProjectDataHelper.formatProject2(jsonObjectData.getInfo());
                List<SectionProjectBean> resultAll = new ArrayList<>();
                if (projectFromJson!=null){
                    ArrayList<SectionProjectBean>sectionProjectBeans = ListUtil.transFormByIndex(projectFromJson, SectionProjectBean.class, transFormByIndexListner);
                    boolean notEmpty = ListUtil.haveData(sectionProjectBeans);
                    if (notEmpty){
                        resultAll.addAll(sectionProjectBeans);
                    }
                }
                return resultAll;
            }
        }).compose(bindUntilOnDestoryEvent());
    }

    /**
     * Opens the project with a fresh Intent.
     */
    private void itemClickProject(ProjectBean projectBean) {
        IntentInsHelper.forward(getActivity(), new Intent(), projectBean);
    }

    /**
     * Header rows that are not clickable are ignored. Clickable ones open a list titled by header,
     * whose provider type is the headerId.
     */
    private void itemClickHead(SectionProjectBean sectionProjectBean) {
        if (sectionProjectBean.isClick()) {
            HomeMoreProjectDataProvider provider = new HomeMoreProjectDataProvider();
            provider.setType(sectionProjectBean.headerId);
            ProjectListActivity.forward(getActivity(), sectionProjectBean.header, provider);
        }
    }

    private Observable<List<SectionProjectBean>> requestData(int page) {
        return getIndexData(page);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            mRxRefreshView.initData();
        }
    }

    /**
     * banner view
     */
    private void initHeadBannerView() {
        mBannerViewProxy = new BannerViewProxy<>();
        FrameLayout proxyContainer = new FrameLayout(getActivity());
        int padding = DpUtil.dp2px(15);
        proxyContainer.setPadding(padding, padding, padding, 0);
        //增加头部
        mHomePageAdapter.addHeaderView(proxyContainer);
        getViewProxyChildMannger().addViewProxy(proxyContainer,
                mBannerViewProxy, mBannerViewProxy.getDefaultTag());

        mBannerViewProxy.setData(homBannerBeans);
    }

    /**
     * Builds a horizontal subject row with a 20dp top margin as another list header. Tapping a
     * subject opens a project list filtered by that subject's id.
     */
    private void initHeadClassView() {
        //可滚动
        RecyclerView recyclerView = new RecyclerView(getActivity());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = DpUtil.dp2px(20);
        recyclerView.setLayoutParams(layoutParams);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        mHeadSubjectAdapter = new HomeSubjectAdapter(null);
        recyclerView.setAdapter(mHeadSubjectAdapter);
        //科目
        mHeadSubjectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SubjectBean subjectBean = mHeadSubjectAdapter.getData().get(position);
                SubjectProjectDataProvider provider = new SubjectProjectDataProvider();
                provider.setClassId(subjectBean.getId());
                ProjectListActivity.forward(getActivity(), subjectBean.getName(), provider);
            }
        });
        //增加头部
        mHomePageAdapter.addHeaderView(recyclerView);
    }
    /**
     * The "more" click reads gradeId and title when tapped, not when the header is built, so it
     * follows the latest selection.
     */
    private void initCourseHead() {
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.item_head_home_page_course_head, null);
        TextView tvMore = headView.findViewById(R.id.tv_more);
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainMoreCourseActivity.forward2(getActivity(),gradeId,title);
            }
        });
        //增加头部
        mHomePageAdapter.addHeaderView(headView);
    }

    @Override
    public void select(StudyStageSectionBean bean) {
        gradeId = bean.getId();
        title = bean.getName();
        mRxRefreshView.initData();
    }
}
