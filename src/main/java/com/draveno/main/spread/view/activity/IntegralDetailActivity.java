/*
 * Shows a paged list of either study-hour or points records. The "type" extra picks the kind (1
 * for study hours, anything else for points), and the "data" extra is passed as the date filter.
 * RxRefreshView asks the DataListner for each page, and getData picks the matching SpreadAPI call
 * for it.
 */
package com.draveno.main.spread.view.activity;

import butterknife.BindView;

import com.draveno.common.activity.BaseActivity;
import com.draveno.common.custom.refresh.RxRefreshView;
import com.draveno.main.R;
import com.draveno.main.spread.adapter.MyIntegral2Adapter;
import com.draveno.main.spread.api.SpreadAPI;
import com.draveno.main.spread.bean.IntegralRecordBean;

import io.reactivex.Observable;

import java.util.List;

public class IntegralDetailActivity extends BaseActivity {

    /**
     * IntegralDetailActivity_ViewBinding fills this field from R.id.refreshView.
     */
    @BindView(2253)
    RxRefreshView<IntegralRecordBean> mRxRefreshView;
    private MyIntegral2Adapter mMyIntegral2Adapter;
    private int type;
    private String date;

    @Override
    public void init() {
        type = getIntent().getIntExtra("type", 0);
        date = getIntent().getStringExtra("data");
        if (type == 1) {
            setTabTitle("学时明细");
        } else {
            setTabTitle("积分明细");
        }
        // The adapter starts with no data; the refresh view fills it page by page.
        mMyIntegral2Adapter = new MyIntegral2Adapter(null);
        mRxRefreshView.setReclyViewSetting(RxRefreshView.ReclyViewSetting.createLinearSetting(this, 0));
        mRxRefreshView.setAdapter(mMyIntegral2Adapter);
        mRxRefreshView.setNoDataTip("暂无明细");
        mRxRefreshView.setDataListner(new RxRefreshView.DataListner<IntegralRecordBean>() {
            @Override
            public Observable<List<IntegralRecordBean>> loadData(int page) {
                return getData(page);
            }

            @Override
            public void compelete(List<IntegralRecordBean> list) {

            }

            @Override
            public void error(Throwable e) {

            }
        });
        // Starts the first load, which goes through loadData and getData.
        mRxRefreshView.initData();
    }

    private Observable<List<IntegralRecordBean>> getData(int page) {
        if (type == 1) {
            // Both calls use bindToLifecycle, so a request stops when the activity ends.
            return SpreadAPI.getStudyTimeDetail(page, date).compose(bindToLifecycle());
        } else {
            return SpreadAPI.getIntegralDetail(page, date).compose(bindToLifecycle());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_detail;
    }
}
