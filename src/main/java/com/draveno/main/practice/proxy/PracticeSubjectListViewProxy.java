/*
 * Base for practice subject lists. It sets up a refreshable list on PracticeSubjectAdapter and
 * leaves the data source to subclasses through getData(). Each load, started by initData, asks
 * getData() for a list and calls the adapter's resumeExpand when it completes. Item clicks go to
 * an external listener, so the owner decides what a tap does.
 */
package com.draveno.main.practice.proxy;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.draveno.common.custom.refresh.RxRefreshView;
import com.draveno.common.proxy.RxViewProxy;
import com.draveno.main.R;
import com.draveno.main.practice.adapter.PracticeSubjectAdapter;

import io.reactivex.Observable;

import java.util.List;

/**
 * 练习科目列表，数据由子类提供
 */

public abstract class PracticeSubjectListViewProxy extends RxViewProxy implements BaseQuickAdapter.OnItemClickListener {
    private PracticeSubjectAdapter mPracticeSubjectAdapter;
    private RxRefreshView mRefreshView;
    private BaseQuickAdapter.OnItemClickListener mOnItemClickListener;


    @Override
    protected boolean shouldBindButterKinfe() {
        return false;
    }

    @Override
    protected void initView(ViewGroup parentView) {
        super.initView(parentView);
        mPracticeSubjectAdapter = new PracticeSubjectAdapter(null);
        mRefreshView = findViewById(R.id.refreshView);
        mRefreshView.setNoDataTip(R.string.no_practice);
        mRefreshView.setAdapter(mPracticeSubjectAdapter);
        mRefreshView.setReclyViewSetting(RxRefreshView.ReclyViewSetting.createWrapContentLinearSetting(getActivity()));
        mRefreshView.setDataListner(new RxRefreshView.DataListner<MultiItemEntity>() {
            @Override
            public Observable<List<MultiItemEntity>> loadData(int p) {
                return PracticeSubjectListViewProxy.this.getData();
            }

            @Override
            public void compelete(List<MultiItemEntity> data) {
                if (mPracticeSubjectAdapter != null) {
                    mPracticeSubjectAdapter.resumeExpand();
                }
            }

            @Override
            public void error(Throwable e) {

            }
        });
        mPracticeSubjectAdapter.setOnItemClickListener(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.view_practice_subject_list;
    }

    /**
     * Does nothing until initView has created the refresh view.
     */
    public void initData() {
        if (mRefreshView != null) {
            mRefreshView.initData();
        }
    }

    /**
     * Called for each load, including refreshes, with no page number.
     */
    public abstract Observable<List<MultiItemEntity>> getData();

    /**
     * Clicks are dropped until a listener is set. The listener is read at click time, so it may be
     * set after initView.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(adapter, view, position);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
