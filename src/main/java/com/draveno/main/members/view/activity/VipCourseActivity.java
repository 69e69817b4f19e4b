/*
 * Lists VIP content by category. Four title tabs (package, course, live class, selected content),
 * with ids "0" to "3", sit in a horizontal single-choice list. Below them, a ProjectListProxy
 * pages through VIpAPI.getVipCourseList for the selected id. Selecting a tab stores its id in
 * mSelectId and reloads the list, which reads that field for every page. initHeadData creates the
 * proxy before calling initData, because otherwise the first load would be skipped.
 */
package com.draveno.main.members.view.activity;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.draveno.common.activity.BaseActivity;
import com.draveno.common.adapter.radio.RadioAdapter;
import com.draveno.common.server.entity.Data;
import com.draveno.main.R;
import com.draveno.main.bean.TitleBean;
import com.draveno.main.members.adapter.RemeberTitleAdapter;
import com.draveno.main.members.api.VIpAPI;
import com.draveno.main.view.proxy.project.ProjectListProxy;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class VipCourseActivity extends BaseActivity implements RadioAdapter.OnSelectListner<TitleBean> {


    private static final String PACKGE = "0";
    private static final String COURSE = "1";
    private static final String LIVE = "2";
    private static final String CONTENT = "3";
    private RecyclerView mRecyclerView;
    private ProjectListProxy mProjectListProxy;
    private ViewGroup mContainer;
    private RemeberTitleAdapter mHeadAdapter;
    /**
     * Starts at "0", so the package tab is selected and loaded first.
     */
    private String mSelectId = PACKGE;

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_course;
    }

    @Override
    public void init() {
        setTabTitle(R.string.member_tip13);
        mContainer = findViewById(R.id.container);
        mRecyclerView = findViewById(R.id.recyclerView);
        initHeadData();
    }



    private void initHeadData() {
        List<TitleBean> titleBeanList = new ArrayList<>(4);
        titleBeanList.add(new TitleBean(PACKGE, getString(R.string.packge)));
        titleBeanList.add(new TitleBean(COURSE, "课程"));
        titleBeanList.add(new TitleBean(LIVE, "直播课堂"));
        titleBeanList.add(new TitleBean(CONTENT, "精选内容"));
        initHeadAdapter(titleBeanList);
        addProjectView();
        initData();
    }

    private void initHeadAdapter(List<TitleBean> titleBeanList) {
        mHeadAdapter = new RemeberTitleAdapter(titleBeanList);
        mHeadAdapter.setOnSelectListner(this);
        // The listener is registered before the default selection is applied.
        mHeadAdapter.setDefaultSelect(mSelectId);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mHeadAdapter);
        mHeadAdapter.setDefaultSelect(mSelectId);
    }


    private void addProjectView() {
        mProjectListProxy = new ProjectListProxy() {
            @Override
            public Observable<Data<JSONObject>> getData(int page) {
                // mSelectId is read on every page request, so pages loaded after a tab switch come
                // from the new category.
                return VIpAPI.getVipCourseList(mSelectId, page);
            }
        };

        // An empty result shows this placeholder text instead of a blank list.
        mProjectListProxy.setEmptyHint("暂无内容");
        getViewProxyMannger().addViewProxy(mContainer, mProjectListProxy, mProjectListProxy.getDefaultTag());
    }

    private void initData() {
        // The proxy is null until addProjectView runs, so an earlier call loads nothing.
        if (mProjectListProxy != null) {
            mProjectListProxy.initData();
        }
    }

    @Override
    protected boolean shouldBindButterKinfe() {
        return false;
    }

    @Override
    public void select(TitleBean bean) {
        // Storing the id before the reload makes the proxy's getData fetch the newly chosen
        // category.
        mSelectId = bean.getId();
        initData();
    }
}
