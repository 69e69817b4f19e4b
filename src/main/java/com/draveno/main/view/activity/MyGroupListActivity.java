/*
 * Shows a fixed row of four category titles above a paged project list, and loads the list for the
 * chosen category. The titles are built locally with ids "0" to "3", so all setup runs at once
 * inside init with no server round trip. The list proxy gets each page from
 * MainAPI.getPinkCourseCourse using the current mSelectId. Choosing a title stores its id and
 * reloads the list, which restarts paging for the new category. Views are found with findViewById
 * because Butter Knife binding is switched off.
 */
package com.draveno.main.view.activity;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.draveno.common.activity.BaseActivity;
import com.draveno.common.adapter.radio.RadioAdapter;
import com.draveno.common.server.entity.Data;
import com.draveno.main.R;
import com.draveno.main.api.MainAPI;
import com.draveno.main.bean.TitleBean;
import com.draveno.main.members.adapter.RemeberTitleAdapter;
import com.draveno.main.view.proxy.project.ProjectListProxy;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class MyGroupListActivity extends BaseActivity implements RadioAdapter.OnSelectListner<TitleBean> {


    private ViewGroup mContainer;
    /**
     * These four ids are the values sent to the server as the category and also match the title
     * adapter's selection ids.
     */
    private static final String PACKGE = "0";
    private static final String COURSE = "1";
    private static final String LIVE = "2";
    private static final String CONTENT = "3";
    /**
     * Starts on the first category, so the first load requests id "0".
     */
    private String mSelectId= PACKGE;
    private RecyclerView mRecyclerView;
    private RemeberTitleAdapter mHeadAdapter;
    private ProjectListProxy mProjectListProxy;

    @Override
    public void init() {
        setTabTitle(R.string.home_page_tip7);
        mContainer = findViewById(R.id.container);
        mRecyclerView =  findViewById(R.id.recyclerView);
        initHeadData();
    }

    private void initHeadData() {
        // The order of entries fixes their order in the strip. Each entry's id, not its position,
        // decides what is requested.
        List<TitleBean> mList = new ArrayList<>(4);
        mList.add(new TitleBean(PACKGE, getString(R.string.packge)));
        mList.add(new TitleBean(COURSE, "课程"));
        mList.add(new TitleBean(LIVE, "直播课堂"));
        mList.add(new TitleBean(CONTENT, "精选内容"));
        initHeadAdapter(mList);
        // The proxy is created before initData, which does nothing while mProjectListProxy is
        // null.
        addProjectView();
        initData();
    }



    private void initHeadAdapter(List<TitleBean> data) {
        mHeadAdapter = new RemeberTitleAdapter(data);
        mHeadAdapter.setOnSelectListner(this);
        mHeadAdapter.setDefaultSelect(mSelectId);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mHeadAdapter);
        mHeadAdapter.setDefaultSelect(mSelectId);
    }

    private void addProjectView() {
        mProjectListProxy = new ProjectListProxy() {
            @Override
            public Observable<Data<JSONObject>> getData(int page) {
                // mSelectId is read on each call, so pages after a selection change use the new
                // category.
                return MainAPI.getPinkCourseCourse(mSelectId, page);
            }
        };
        // Text shown when a category returns no items.
        mProjectListProxy.setEmptyHint("暂无内容");
        getViewProxyMannger().addViewProxy(mContainer, mProjectListProxy, mProjectListProxy.getDefaultTag());
    }

    private void initData(){
        if (mProjectListProxy != null){
            mProjectListProxy.initData();
        }
    }

    @Override
    public void select(TitleBean value) {
        // Updates the selection before reloading, so the reload's first page already uses the new
        // id.
        mSelectId=value.getId();
        initData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_group_list;
    }

    @Override
    protected boolean shouldBindButterKinfe() {
        return false;
    }
}
