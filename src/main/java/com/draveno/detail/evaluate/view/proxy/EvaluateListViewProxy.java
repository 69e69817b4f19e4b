/*
 * Review tab with an overall star header and a paged review list. The project id comes from the
 * "id" argument, or from the set ProjectBean when that argument is absent. setTotalData may arrive
 * before or after initView. The value is kept in mTotalStar, and showTotalData writes it only once
 * the header view exists.
 */
package com.draveno.detail.evaluate.view.proxy;

import android.view.ViewGroup;
import android.widget.TextView;

import com.draveno.common.custom.refresh.RxRefreshView;
import com.draveno.common.proxy.RxViewProxy;
import com.draveno.detail.R;
import com.draveno.detail.api.DetailApi;
import com.draveno.detail.evaluate.adapter.EvaluateAdapter;
import com.draveno.detail.evaluate.bean.EvaluateBean;
import com.draveno.inside.bean.ProjectBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * 评价 tab：项目（参数 "id"）的综合评分和评价列表
 */
public class EvaluateListViewProxy extends RxViewProxy {
    private TextView mTvTotalStar;
    private RxRefreshView<EvaluateBean> mRefreshView;
    private String mTotalStar;
    private ProjectBean mProjectBean;

    @Override
    public int getLayoutId() {
        return R.layout.view_evaluate_list;
    }

    @Override
    protected boolean shouldBindButterKinfe() {
        return false;
    }

    @Override
    protected void initView(ViewGroup contentView) {
        super.initView(contentView);
        mTvTotalStar = findViewById(R.id.tv_total_star);
        mRefreshView = findViewById(R.id.reclyView);
        mRefreshView.setAdapter(new EvaluateAdapter(null));
        mRefreshView.setNoDataTip(R.string.evaluate_empty);
        mRefreshView.setDataListner(new RxRefreshView.DataListner<EvaluateBean>() {
            @Override
            public Observable<List<EvaluateBean>> loadData(int pageNum) {
                // The RxRefreshView page number is sent as p, and the request is bound to the
                // destroy event.
                return DetailApi.getEvaluateList(getProjectId(), pageNum).compose(bindUntilOnDestoryEvent());
            }

            @Override
            public void compelete(List<EvaluateBean> data) {
            }

            @Override
            public void error(Throwable e) {
            }
        });
        // Shows any star total set before the view was built.
        showTotalData();
        mRefreshView.initData();
    }

    private String getProjectId() {
        // The "id" argument wins. The bean is consulted only when it is absent, and if both are
        // missing a null id is sent.
        String id = (String) getArgMap().get("id");
        if (id == null && mProjectBean != null) {
            id = mProjectBean.getId();
        }
        return id;
    }

    /**
     * 综合评分
     */
    public void setTotalData(String star) {
        mTotalStar = star;
        showTotalData();
    }

    private void showTotalData() {
        if (mTvTotalStar != null) {
            // With no total set yet, "0" is shown.
            mTvTotalStar.setText(getString(R.string.evaluate_total, mTotalStar == null ? "0" : mTotalStar));
        }
    }

    public void setProjectBean(ProjectBean projectBean) {
        // Only stored, with no reload; it is read the next time getProjectId runs.
        mProjectBean = projectBean;
    }
}
