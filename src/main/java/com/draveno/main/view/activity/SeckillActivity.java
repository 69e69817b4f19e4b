/*
 * Shows a list of flash-sale items filtered by one of four categories chosen from a horizontal
 * title row. The chosen category id lives in mSelectId; selecting a title updates it and reloads
 * the ProjectListProxy, whose getData reads mSelectId on each request. Set-up runs in a fixed
 * order: views are found, the title adapter gets its default selection, the proxy is added to the
 * container, and the first load starts.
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

/**
 * 秒杀
 */
public class SeckillActivity extends BaseActivity implements RadioAdapter.OnSelectListner<TitleBean> {
    /**
     * Category ids sent to MainAPI.getSeckillCourse; the same ids are given to the TitleBeans so a
     * selection maps straight to a request value.
     */
    private static final String PACKGE = "0";
    private static final String COURSE = "1";
    private static final String LIVE = "2";
    private static final String CONTENT = "3";
    private ViewGroup mContainer;
    private RecyclerView mRecyclerView;
    private RemeberTitleAdapter mHeadAdapter;
    /**
     * Starting at PACKGE makes the first load and the initially highlighted title both use the
     * first category.
     */
    private String mSelectId = PACKGE;
    private ProjectListProxy mProjectListProxy;

    @Override
    public int getLayoutId() {
        return R.layout.activity_seckill;
    }

    @Override
    public void init() {
        setTabTitle(R.string.home_page_tip9);
        mContainer = findViewById(R.id.container);
        mRecyclerView = findViewById(R.id.recyclerView);
        initHeadData();
    }

    private void initHeadData() {

        List<TitleBean> beanList = new ArrayList<>(4);
        beanList.add(new TitleBean(PACKGE, getString(R.string.packge)));
        beanList.add(new TitleBean(COURSE, "课程"));
        beanList.add(new TitleBean(LIVE, "直播课堂"));
        beanList.add(new TitleBean(CONTENT, "精选内容"));
        initHeadAdapter(beanList);
        // The proxy must exist before initData, which does nothing while mProjectListProxy is
        // null.
        addProjectView();
        initData();
    }

    private void initHeadAdapter(List<TitleBean> titleBeans) {
        mHeadAdapter = new RemeberTitleAdapter(titleBeans);
        mHeadAdapter.setOnSelectListner(this);
        mHeadAdapter.setDefaultSelect(mSelectId);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mHeadAdapter);
        mHeadAdapter.setDefaultSelect(mSelectId);
    }

    private void addProjectView() {
        mProjectListProxy = new ProjectListProxy() {
            @Override
            public Observable<Data<JSONObject>> getData(int p) {
                // Reads mSelectId at request time, so load-more pages use whichever category is
                // currently selected.
                return MainAPI.getSeckillCourse(mSelectId, p);
            }
        };
        mProjectListProxy.setEmptyHint("暂无内容");
        getViewProxyMannger().addViewProxy(mContainer, mProjectListProxy, mProjectListProxy.getDefaultTag());
    }

    private void initData() {
        if (mProjectListProxy != null) {
            mProjectListProxy.initData();
        }
    }

    @Override
    public void select(TitleBean checkBean) {
        mSelectId = checkBean.getId();
        initData();
    }

    @Override
    protected boolean shouldBindButterKinfe() {
        return false;
    }
}
