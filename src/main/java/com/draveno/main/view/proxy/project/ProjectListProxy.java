package com.draveno.main.view.proxy.project;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.draveno.common.custom.refresh.RxRefreshView;
import com.draveno.common.proxy.RxViewProxy;
import com.draveno.common.server.entity.Data;
import com.draveno.detail.business.IntentInsHelper;
import com.draveno.inside.bean.ProjectBean;
import com.draveno.inside.busniess.data.ProjectDataHelper;
import com.draveno.inside.event.InsideEvent;
import com.draveno.main.R;
import com.draveno.main.view.activity.TeacherHomeActivity;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * A paged list of projects (courses, lives, contents, packages): subclasses give each page as the
 * server's answer (getData). A row opens its detail; the teacher's avatar or name opens the
 * teacher's home, except on that home itself (setFromTeacher). The list loads on initData and
 * each time it is shown in a pager, and, unless setNeedWatchGradleChange(false), when the grade
 * changes.
 */
public abstract class ProjectListProxy extends RxViewProxy implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    protected RxRefreshView<ProjectBean> mRefreshView;

    private ProjectListAdapter mProjectListAdapter;
    private boolean mIsFromTeacher;
    private String mEmptyHint;
    private boolean mNeedWatchGradleChange = true;

    @Override
    public int getLayoutId() {
        return R.layout.view_single_refresh;
    }

    @Override
    protected boolean shouldBindButterKinfe() {
        return false;
    }

    @Override
    protected void initView(ViewGroup view) {
        super.initView(view);
        mRefreshView = findViewById(R.id.refreshView);
        mRefreshView.setReclyViewSetting(RxRefreshView.ReclyViewSetting.createLinearSetting(getActivity(), 0));
        mProjectListAdapter = new ProjectListAdapter(null);
        mProjectListAdapter.setOnItemClickListener(this);
        mProjectListAdapter.setOnItemChildClickListener(this);
        mRefreshView.setAdapter(mProjectListAdapter);
        if (!TextUtils.isEmpty(mEmptyHint)) {
            mRefreshView.setNoDataTip(mEmptyHint);
        }
        mRefreshView.setDataListner(new RxRefreshView.DataListner<ProjectBean>() {
            @Override
            public Observable<List<ProjectBean>> loadData(int p) {
                return valueGetData(p);
            }

            @Override
            public void compelete(List<ProjectBean> data) {
            }

            @Override
            public void error(Throwable e) {
            }
        });
        if (mNeedWatchGradleChange) {
            LiveEventBus.get(InsideEvent.GRADE).observe(getActivity(), new Observer<Object>() {
                @Override
                public void onChanged(Object o) {
                    initData();
                }
            });
        }
    }

    /**
     * The server's answer for page page (from 1); its info holds the projects.
     */
    public abstract Observable<Data<JSONObject>> getData(int page);

    /**
     * The projects of page page; by default those of getData's answer.
     */
    public Observable<List<ProjectBean>> valueGetData(int page) {
        return getData(page)
                .map(new Function<Data<JSONObject>, List<ProjectBean>>() {
                    @Override
                    public List<ProjectBean> apply(Data<JSONObject> data) throws Exception {
                        return ProjectDataHelper.formatProject(data.getInfo());
                    }
                })
                .compose(this.<List<ProjectBean>>bindUntilOnDestoryEvent());
    }

    /**
     * 子类重写这个方法去拦截本页面初始化数据
     */
    public boolean isIntercept() {
        return false;
    }

    /**
     * Loads page 1 unless isIntercept(); does nothing before the view is built.
     */
    public void initData() {
        if (isIntercept()) {
            return;
        }
        if (mRefreshView != null) {
            mRefreshView.initData();
        }
    }

    /**
     * Pulls the list down and loads page 1 again.
     */
    public void autoRefresh() {
        if (mRefreshView != null) {
            mRefreshView.autoRefresh();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            initData();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        IntentInsHelper.forward(getActivity(), new Intent(), mProjectListAdapter.getItem(position));
    }

    /**
     * The teacher's avatar or name of a row.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ProjectBean bean = mProjectListAdapter.getItem(position);
        if (mIsFromTeacher || bean == null || TextUtils.isEmpty(bean.getLecturerUid())) {
            return;
        }
        TeacherHomeActivity.forward(getActivity(), bean.getLecturerUid());
    }

    /**
     * Set before the first load for the hint to show.
     */
    public void setEmptyHint(String hint) {
        mEmptyHint = hint;
    }

    /**
     * Set before the proxy is added.
     */
    public void setNeedWatchGradleChange(boolean needWatchGradleChange) {
        mNeedWatchGradleChange = needWatchGradleChange;
    }

    public void setFromTeacher(boolean fromTeacher) {
        mIsFromTeacher = fromTeacher;
    }
}
