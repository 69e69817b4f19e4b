/*
 * Shows the user's practice history in a paged refresh list and, for a tapped entry, opens either
 * a report or the question screen. RxRefreshView calls loadData with a page index, and getData
 * turns that index into a cursor, the id of the last loaded entry. init wires up the adapter and
 * the listeners before initData starts the first load.
 */
package com.draveno.main.practice.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draveno.common.activity.BaseActivity;
import com.draveno.common.custom.refresh.RxRefreshView;
import com.draveno.homework.exam.view.activity.PracticeQuestionActivity;
import com.draveno.homework.exam.view.activity.PracticeReportActivity;
import com.draveno.main.R;
import com.draveno.main.api.MainAPI;
import com.draveno.main.practice.adapter.PracticeHistoryAdapter;
import com.draveno.main.practice.bean.PracticeHistoryBean;

import io.reactivex.Observable;

import java.util.List;

public class PracticeHistoryActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    private RxRefreshView mRefreshView;
    private PracticeHistoryAdapter mPracticeHistoryAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.acivity_practice_history;
    }

    @Override
    public void init() {
        setTabTitle(R.string.practice_history);
        // Starts with no data; the refresh view fills the adapter with the lists that loadData
        // returns.
        mPracticeHistoryAdapter = new PracticeHistoryAdapter(null);
        mRefreshView = findViewById(R.id.refreshView);
        mRefreshView.setNoDataTip(R.string.no_practice);
        mRefreshView.setAdapter(mPracticeHistoryAdapter);
        mRefreshView.setReclyViewSetting(RxRefreshView.ReclyViewSetting.createWrapContentLinearSetting(this));
        mRefreshView.setDataListner(new RxRefreshView.DataListner<PracticeHistoryBean>() {

            @Override
            public Observable<List<PracticeHistoryBean>> loadData(int targetPageIndex) {
                return getData(targetPageIndex);
            }

            @Override
            public void compelete(List<PracticeHistoryBean> all) {

            }

            @Override
            public void error(Throwable e) {

            }
        });
        mPracticeHistoryAdapter.setOnItemClickListener(this);
        initData();
    }


    public Observable<List<PracticeHistoryBean>> getData(int page) {
        String minId = "0";
        // Page 1, or an empty adapter, requests from "0". Later pages pass the id of the last
        // loaded entry, so if the list ends with id "57", the next call is getHistory("57").
        if (mPracticeHistoryAdapter.getData() != null && mPracticeHistoryAdapter.size() != 0 && page != 1) {
            PracticeHistoryBean practiceHistoryBean = mPracticeHistoryAdapter.getData().get(mPracticeHistoryAdapter.getData().size() - 1);
            minId = practiceHistoryBean.getId();
        }
        // bindToLifecycle ties the request to the activity's lifecycle.
        return MainAPI.getHistory(minId).compose(bindToLifecycle());
    }

    public void initData() {
        if (mRefreshView != null) {
            mRefreshView.initData();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PracticeHistoryBean practiceHistoryBean = mPracticeHistoryAdapter.getItem(position);
        // Status "1" opens the report for that entry; any other status opens the question screen
        // again with the entry's id and class name.
        if (practiceHistoryBean.getStatus().equals("1")) {
            PracticeReportActivity.forward(this, practiceHistoryBean.getId());
        } else {
            PracticeQuestionActivity.forward(this, practiceHistoryBean.getId(), 1, practiceHistoryBean.getClassname());
        }
    }
}
