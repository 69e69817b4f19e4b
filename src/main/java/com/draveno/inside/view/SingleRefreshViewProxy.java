package com.draveno.inside.view;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draveno.common.custom.refresh.RxRefreshView;
import com.draveno.common.proxy.RxViewProxy;
import com.draveno.inside.R;

import java.util.List;

import io.reactivex.Observable;

/**
 * A page that is one paged list (view_single_refresh): subclasses give the pages (getData), the
 * owner the adapter and the no-data tip. The list loads page 1 on initData and each time the page
 * is shown in a pager.
 */
public abstract class SingleRefreshViewProxy<T> extends RxViewProxy {
    protected RxRefreshView<T> mRefreshView;
    private BaseQuickAdapter mAdapter;
    private String mNoDataTip;

    @Override
    public int getLayoutId() {
        return R.layout.view_single_refresh;
    }

    @Override
    protected boolean shouldBindButterKinfe() {
        return false;
    }

    @Override
    protected void initView(ViewGroup contentView) {
        super.initView(contentView);
        mRefreshView = findViewById(R.id.refreshView);
        mRefreshView.setReclyViewSetting(RxRefreshView.ReclyViewSetting.createLinearSetting(getActivity()));
        if (mAdapter != null) {
            mRefreshView.setAdapter(mAdapter);
        }
        if (mNoDataTip != null) {
            mRefreshView.setNoDataTip(mNoDataTip);
        }
        mRefreshView.setDataListner(new RxRefreshView.DataListner<T>() {
            @Override
            public Observable<List<T>> loadData(int pageNum) {
                return getData(pageNum).compose(SingleRefreshViewProxy.this.<List<T>>bindUntilOnDestoryEvent());
            }

            @Override
            public void compelete(List<T> data) {
            }

            @Override
            public void error(Throwable e) {
            }
        });
    }

    /** Page page (from 1) of the list. */
    public abstract Observable<List<T>> getData(int page);

    public void setAdapter(BaseQuickAdapter adapter) {
        mAdapter = adapter;
        if (mRefreshView != null) {
            mRefreshView.setAdapter(adapter);
        }
    }

    public void setNoDataTip(String tip) {
        mNoDataTip = tip;
        if (mRefreshView != null) {
            mRefreshView.setNoDataTip(tip);
        }
    }

    /** Loads page 1; does nothing before the view is built. */
    public void initData() {
        if (mRefreshView != null) {
            mRefreshView.initData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            initData();
        }
    }
}
