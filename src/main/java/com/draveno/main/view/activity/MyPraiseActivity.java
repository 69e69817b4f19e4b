/*
 * Shows the user's praise records as a vertical, paged list in an RxRefreshView, with a custom tip
 * when there are none. The refresh view asks its DataListner for each page. The listener hands the
 * request to getData, which calls MainAPI.getMyPraise with the page number and ties it to the
 * activity lifecycle.
 */
package com.draveno.main.view.activity;

import android.widget.LinearLayout;

import com.draveno.common.activity.BaseActivity;
import com.draveno.common.custom.refresh.RxRefreshView;
import com.draveno.main.R;
import com.draveno.main.adapter.MyPraiseAdapter;
import com.draveno.main.api.MainAPI;
import com.draveno.main.bean.PraiseBean;

import io.reactivex.Observable;

import java.util.List;

public class MyPraiseActivity extends BaseActivity {

    private RxRefreshView<PraiseBean> mRefreshView;
    private MyPraiseAdapter mMyPraiseAdapter;

    @Override
    public void init() {
        setTabTitle("课堂表扬");
        mRefreshView =  findViewById(R.id.refreshView);
        mRefreshView.setNoDataTip("未收到过表扬");
        mRefreshView.setReclyViewSetting(RxRefreshView.ReclyViewSetting.createLinearSetting(this, LinearLayout.VERTICAL));
        // Starts with no data. The refresh view fills the adapter from the pages it loads.
        mMyPraiseAdapter = new MyPraiseAdapter(null);
        mRefreshView.setAdapter(mMyPraiseAdapter);
        mRefreshView.setDataListner(new RxRefreshView.DataListner<PraiseBean>() {
            @Override
            public Observable<List<PraiseBean>> loadData(int pageNum) {
                return getData(pageNum);
            }

            @Override
            public void compelete(List<PraiseBean> data) {

            }

            @Override
            public void error(Throwable throwable) {

            }
        });
        // Called last, once the tip, layout, adapter and listener are all set.
        mRefreshView.initData();
    }

    private Observable<List<PraiseBean>> getData(int pageNum) {
        // Binding to the lifecycle keeps page results from arriving after the activity is gone.
        return MainAPI.getMyPraise(pageNum).compose(bindToLifecycle());
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_praise;
    }


    @Override
    protected boolean shouldBindButterKinfe() {
        return false;
    }
}
