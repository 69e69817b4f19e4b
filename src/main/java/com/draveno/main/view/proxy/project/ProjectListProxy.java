package com.draveno.main.view.proxy.project;

import android.content.Intent;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.draveno.common.adapter.base.BaseReclyViewHolder;
import com.draveno.common.adapter.base.BaseRecyclerAdapter;
import com.draveno.common.custom.refresh.RxRefreshView;
import com.draveno.common.proxy.RxViewProxy;
import com.draveno.common.server.entity.Data;
import com.draveno.detail.adapter.ProjectAdapterHelper;
import com.draveno.detail.business.IntentInsHelper;
import com.draveno.inside.bean.ProjectBean;
import com.draveno.inside.busniess.data.ProjectDataHelper;
import com.draveno.main.R;

import io.reactivex.Observable;

import java.util.List;

/**
 * 分页的项目列表：getData 给出每页的原始答复，valueGetData 把它转成项目；点一项打开它的详情。
 */
public abstract class ProjectListProxy extends RxViewProxy {
    protected RxRefreshView<ProjectBean> mRefreshView;
    private String mEmptyHint;

    @Override
    public int getLayoutId() {
        return R.layout.view_single_refresh;
    }

    @Override
    protected void initView(ViewGroup contentView) {
        super.initView(contentView);
        mRefreshView = findViewById(R.id.refreshView);
        mRefreshView.setReclyViewSetting(RxRefreshView.ReclyViewSetting.createLinearSetting(getActivity()));
        final ProjectAdapterHelper helper = new ProjectAdapterHelper();
        BaseRecyclerAdapter<ProjectBean, BaseReclyViewHolder> adapter = new BaseRecyclerAdapter<ProjectBean, BaseReclyViewHolder>(null) {
            @Override
            public int getLayoutId() {
                return R.layout.item_relcy_project;
            }

            @Override
            protected void convert(BaseReclyViewHolder holder, ProjectBean item) {
                helper.convert(holder, item);
            }
        };
        adapter.setOnItemClickListener((a, view, position) ->
                IntentInsHelper.forward(getActivity(), new Intent(), (ProjectBean) a.getItem(position)));
        mRefreshView.setAdapter(adapter);
        if (mEmptyHint != null) {
            mRefreshView.setNoDataTip(mEmptyHint);
        }
        mRefreshView.setDataListner(new RxRefreshView.DataListner<ProjectBean>() {
            @Override
            public Observable<List<ProjectBean>> loadData(int page) {
                return valueGetData(page);
            }

            @Override
            public void compelete(List<ProjectBean> data) {
            }

            @Override
            public void error(Throwable throwable) {
            }
        });
    }

    /**
     * 第 page 页的原始答复：info 里每条是一个项目
     */
    public abstract Observable<Data<JSONObject>> getData(int page);

    public Observable<List<ProjectBean>> valueGetData(int page) {
        return getData(page)
                .map(data -> ProjectDataHelper.formatProject(data.getInfo()))
                .compose(this.<List<ProjectBean>>bindUntilOnDestoryEvent());
    }

    /**
     * 没有数据时的提示，在加入页面前设
     */
    public void setEmptyHint(String emptyHint) {
        mEmptyHint = emptyHint;
    }

    /**
     * 从第一页重新取
     */
    public void initData() {
        if (mRefreshView != null) {
            mRefreshView.initData();
        }
    }

    @Override
    protected boolean shouldBindButterKinfe() {
        return false;
    }
}
