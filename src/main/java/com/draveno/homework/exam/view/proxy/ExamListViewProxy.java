/*
 * Base view for a paged exam list. initView sets up the refresh view with a row adapter that shows
 * each exam's name and question count, and routes every page request to the subclass's getData,
 * bound to this view's destroy event. Loading starts only when initData is called, and initData
 * does nothing before initView has run.
 */
package com.draveno.homework.exam.view.proxy;

import android.view.ViewGroup;

import com.draveno.common.adapter.base.BaseReclyViewHolder;
import com.draveno.common.adapter.base.BaseRecyclerAdapter;
import com.draveno.common.custom.refresh.RxRefreshView;
import com.draveno.common.proxy.RxViewProxy;
import com.draveno.homework.R;
import com.draveno.homework.exam.bean.ExamBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * 考试列表，分页数据由子类提供
 */
public abstract class ExamListViewProxy extends RxViewProxy {
    /**
     * Null until initView runs; initData checks it, so an early call is ignored instead of
     * failing.
     */
    private RxRefreshView<ExamBean> mRefreshView;

    @Override
    public int getLayoutId() {
        return R.layout.view_exam_list;
    }

    @Override
    protected boolean shouldBindButterKinfe() {
        return false;
    }

    @Override
    protected void initView(ViewGroup contentView) {
        super.initView(contentView);
        mRefreshView = findViewById(R.id.refreshView);
        mRefreshView.setNoDataTip("暂无考试");
        mRefreshView.setReclyViewSetting(RxRefreshView.ReclyViewSetting.createLinearSetting(getActivity()));
        mRefreshView.setAdapter(new BaseRecyclerAdapter<ExamBean, BaseReclyViewHolder>(null) {
            @Override
            public int getLayoutId() {
                return R.layout.item_exam_list;
            }

            @Override
            protected void convert(BaseReclyViewHolder helper, ExamBean item) {
                helper.setText(R.id.title, item.getName());
                // For nums 20 the row reads 共20题; the value is concatenated exactly as it is.
                helper.setText(R.id.desc, "共" + item.getNums() + "题");
            }
        });
        mRefreshView.setDataListner(new RxRefreshView.DataListner<ExamBean>() {
            @Override
            public Observable<List<ExamBean>> loadData(int pageNum) {
                return getData(pageNum).compose(ExamListViewProxy.this.<List<ExamBean>>bindUntilOnDestoryEvent());
            }

            @Override
            public void compelete(List<ExamBean> data) {
            }

            @Override
            public void error(Throwable e) {
            }
        });
    }

    public void initData() {
        if (mRefreshView != null) {
            mRefreshView.initData();
        }
    }

    /**
     * Subclasses return one page of exams for the given page number; the refresh view decides
     * which page to request.
     */
    public abstract Observable<List<ExamBean>> getData(int page);
}
