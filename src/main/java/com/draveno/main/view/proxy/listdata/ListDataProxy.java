/*
 * Base view proxy for one refreshable list. initView creates the adapter from the class a subclass
 * names and attaches it to an RxRefreshView. It registers a listener that asks the subclass's
 * valueGetData for each page and passes errors to onError. Loading starts when the page becomes
 * visible, unless isIntercept returns true. This proxy receives the adapter's item and child
 * clicks, which subclasses may override.
 */
package com.draveno.main.view.proxy.listdata;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draveno.common.adapter.base.BaseMutiRecyclerAdapter;
import com.draveno.common.custom.refresh.RxRefreshView;
import com.draveno.common.proxy.RxViewProxy;
import com.draveno.detail.R;
import com.draveno.detail.R2;

import io.reactivex.Observable;

import java.util.List;

public abstract class ListDataProxy<T> extends RxViewProxy implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R2.id.refreshView)
    RxRefreshView mRefreshView;
    
    private BaseMutiRecyclerAdapter mProjectListAdapter;
    private boolean mIsFromTeacher;
    private String mEmptyHint;
    private boolean mNeedWatchGradleChange = true;
    private Class<BaseMutiRecyclerAdapter> classAdapter;

    public void setClassAdapter(Class<BaseMutiRecyclerAdapter> classAdapter) {
        this.classAdapter = classAdapter;
    }

    public abstract Class<? extends BaseMutiRecyclerAdapter> getClassAdapter();

    @Override
    public int getLayoutId() {
        return R.layout.view_single_refresh;
    }

    @Override
    protected void initView(ViewGroup view) {
        super.initView(view);
        try {
            // newInstance needs a public no-argument constructor on the adapter class, as
            // MyMoneyAdapter and TopListAdapter provide; a reflection failure is only printed and
            // leaves the adapter unset.
            mProjectListAdapter = getClassAdapter().newInstance();
            mRefreshView.setAdapter(mProjectListAdapter);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        mRefreshView.setReclyViewSetting(RxRefreshView.ReclyViewSetting.createLinearSetting(getActivity(), 0));
        mRefreshView.setDataListner(new RxRefreshView.DataListner<T>() {
            @Override
            public Observable<List<T>> loadData(int p) {
                // p is the page number the refresh view asks for; TopListDataProxy treats 1 as the
                // first page.
                return valueGetData(p);
            }

            @Override
            public void compelete(List<T> obj) {
            }

            @Override
            public void error(Throwable throwable) {
                ListDataProxy.this.onError(throwable);
            }
        });
        // The hint applies only if it was set before initView; calling setEmptyHint later leaves
        // the refresh view's tip unchanged.
        if (!TextUtils.isEmpty(mEmptyHint)) {
            mRefreshView.setNoDataTip(mEmptyHint);
        }
        setOnClick();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    public abstract Observable<List<T>> valueGetData(int p);

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    public void setOnClick() {
        mProjectListAdapter.setOnItemClickListener(this);
        mProjectListAdapter.setOnItemChildClickListener(this);
    }

    public void setNeedWatchGradleChange(boolean needWatchGradleChange) {
        mNeedWatchGradleChange = needWatchGradleChange;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The list refreshes every time the page turns visible, not only the first time.
        if (isVisibleToUser) {
            initData();
        }
    }

    public ListDataProxy() {
    }

    public void setEmptyHint(String hint) {
        mEmptyHint = hint;
    }

    public void initData() {
        if (isIntercept()) {
            return;
        }
        // mRefreshView stays null until the view is bound, so a visibility change before that
        // skips the refresh.
        if (mRefreshView != null) {
            mRefreshView.startRefresh();
        }
    }

    public void autoRefresh(){
        // Same null guard as initData, but this path does not check isIntercept.
        if (mRefreshView != null){
            mRefreshView.autoRefresh();
        }
    }

    /**
     * 子类重写这个方法去拦截本页面初始化数据
     */
    public boolean isIntercept() {
        return false;
    }

    /**
     * Empty by default; subclasses override it to react to failed loads reported by the refresh
     * view.
     */
    public void onError(Throwable throwable) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void setFromTeacher(boolean fromTeacher) {
        mIsFromTeacher = fromTeacher;
    }

}
