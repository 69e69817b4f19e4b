/*
 * Shows the user's balance and a paged list of balance records. The balance text starts from the
 * cached user's coin value with a unit appended by UIFactory. RxRefreshView pulls each page
 * through getData, which pages by the id of the last loaded record. A "coin_change" event replaces
 * the balance text and reloads the list from the start. Two buttons open the withdrawal and
 * recharge screens.
 */
package com.draveno.main.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.draveno.common.CommonAppConfig;
import com.draveno.common.activity.BaseActivity;
import com.draveno.common.custom.refresh.RxRefreshView;
import com.draveno.inside.busniess.ui.UIFactory;
import com.draveno.main.R;
import com.draveno.main.adapter.MyBalanceRecordAdapter;
import com.draveno.main.api.MainAPI;
import com.draveno.main.bean.BalanceRecordBean;
import com.draveno.main.spread.view.activity.GetMoneyActivity;

import io.reactivex.Observable;

import java.util.List;

/**
 * 我的余额
 */

public class MyBalanceActivity extends BaseActivity implements View.OnClickListener {

    private MyBalanceRecordAdapter mMyBalanceRecordAdapter;
    private TextView mAll;
    private RxRefreshView<BalanceRecordBean> mRxRefreshView;
    private Button mBtnCommit;

    @Override
    public void init() {
        mAll = findViewById(R.id.all);
        mRxRefreshView = findViewById(R.id.refreshView);
        String coin = CommonAppConfig.getUserBean().getCoin();
        mAll.setText(UIFactory.appendUnit(coin));
        // Starts with no list; RxRefreshView fills the adapter with each loaded page.
        mMyBalanceRecordAdapter = new MyBalanceRecordAdapter(null);
        mRxRefreshView.setReclyViewSetting(RxRefreshView.ReclyViewSetting.createLinearSetting(this, 0));
        mRxRefreshView.setAdapter(mMyBalanceRecordAdapter);
        mRxRefreshView.setNoDataTip("暂无余额明细");
        // Page loading goes through getData; the completion and error callbacks do nothing here.
        mRxRefreshView.setDataListner(new RxRefreshView.DataListner<BalanceRecordBean>() {
            @Override
            public Observable<List<BalanceRecordBean>> loadData(int page) {
                return getData(page);
            }

            @Override
            public void compelete(List<BalanceRecordBean> data) {

            }

            @Override
            public void error(Throwable throwable) {

            }
        });
        // First load; RxRefreshView calls loadData with the starting page.
        mRxRefreshView.initData();
        mBtnCommit = findViewById(R.id.btn_commit);
        mBtnCommit.setOnClickListener(this);
        findViewById(R.id.btn_recharge).setOnClickListener(this);
        LiveEventBus.get("coin_change", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(@Nullable String s) {
                        if (mAll != null) {
                            // The posted string is shown as given, then the records are reloaded
                            // from the start.
                            mAll.setText(s);
                        }
                        if (mRxRefreshView != null) {
                            mRxRefreshView.initData();
                        }
                    }
                });
    }


    private Observable<List<BalanceRecordBean>> getData(int p) {
        // The cursor is the id of the last record already in the adapter, or "0" if there is none.
        // Page 1 always sends "0"; page 2 with last record id "57" sends "57".
        BalanceRecordBean lastBean = mMyBalanceRecordAdapter.getLastData();
        String id = "0";
        if (lastBean != null) {
            id = lastBean.getId();
        }
        // 第一页从头加载，之后以最后一条记录的id分页
        return MainAPI.getBalanceList(p > 1 ? id : "0").compose(this.<List<BalanceRecordBean>>bindToLifecycle());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_balance;
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id: btn_commit opens withdrawal, btn_recharge opens recharge.
        int i = view.getId();
        if (i == R.id.btn_commit) {
            startActivity(GetMoneyActivity.class);
        } else if (i == R.id.btn_recharge) {
            startActivity(RechargeActivity.class);
        }
    }
}
