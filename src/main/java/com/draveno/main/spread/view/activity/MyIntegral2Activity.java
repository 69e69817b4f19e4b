/*
 * Shows the user's points and study hours. initData fetches summary info, and updataView turns its
 * first entry into three tabs (points balance, total study hours, results), sets the sign-in
 * button and picks the starting tab. Below the tabs, an RxRefreshView pages a detail list whose
 * source getData chooses from the selected tab held in curentBean, so every tab change calls
 * mRxRefreshView.initData to reload. The sign-in button posts doSign and then refetches the info,
 * which rebuilds the tabs.
 */
package com.draveno.main.spread.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draveno.common.activity.BaseActivity;
import com.draveno.common.custom.refresh.RxRefreshView;
import com.draveno.common.server.entity.Data;
import com.draveno.common.server.observer.DefaultObserver;
import com.draveno.common.utils.ListUtil;
import com.draveno.common.utils.StringUtil;
import com.draveno.common.utils.ToastUtil;
import com.draveno.homework.exam.view.activity.CertificateExamActivity;
import com.draveno.main.R;
import com.draveno.main.spread.adapter.MyIntegral2Adapter;
import com.draveno.main.spread.adapter.MyIntegralTopAdapter;
import com.draveno.main.spread.api.SpreadAPI;
import com.draveno.main.spread.bean.IntegralInfoBean;
import com.draveno.main.spread.bean.IntegralRecordBean;
import com.draveno.main.spread.bean.IntegralTopBean;
import com.draveno.main.spread.bean.StudyTimeBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class MyIntegral2Activity extends BaseActivity {

    private RecyclerView recyclerViewIntegral;
    private MyIntegralTopAdapter myIntegralTopAdapter;
    /**
     * The selected tab. It is null until updataView runs, and getData treats null as the points
     * tab. In updataView the for-loops declare a local of the same name, so only the assignments
     * after those loops set this field.
     */
    private IntegralTopBean curentBean;
    private int integral;
    private TextView tvTitle;
    private TextView mAll;
    private List<IntegralInfoBean> integralInfoBeans;
    private RxRefreshView<IntegralRecordBean> mRxRefreshView;
    private Button buttonSign;
    private MyIntegral2Adapter mMyIntegral2Adapter;

    @Override
    public void init() {
        mAll = findViewById(R.id.all);
        mRxRefreshView = findViewById(R.id.refreshView);
        buttonSign = findViewById(R.id.button_sign);
        tvTitle = findViewById(R.id.tv_title);
        buttonSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doSign();
            }
        });
        // An int "data" extra picks the starting tab in updataView. A float one is the points
        // balance to show, and reads as tab 0.
        integral = getIntent().getIntExtra("data", 0);
        // Example: forward(context, 1) gives integral 1, and since the stored extra is an int, the
        // float lookup falls back to 1. forward(context, 12.5f) gives integral 0 and shows 12.5.
        mAll.setText(StringUtil.getFormatFloat(getIntent().getFloatExtra("data", integral)));
        mMyIntegral2Adapter = new MyIntegral2Adapter(null);
        mMyIntegral2Adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(MyIntegral2Activity.this, IntegralDetailActivity.class);
            // StudyTimeBean rows open the detail screen with type 1 and all other rows with type
            // 0. Every row is cast to IntegralRecordBean to read the date passed as "data".
            if (adapter.getData().get(position) instanceof StudyTimeBean) {//学时
                intent.putExtra("type", 1);
            } else {//积分
                intent.putExtra("type", 0);
            }
            intent.putExtra("data", ((IntegralRecordBean) adapter.getData().get(position)).getDate());
            startActivity(intent);
        });
        mRxRefreshView.setReclyViewSetting(RxRefreshView.ReclyViewSetting.createLinearSetting(this, 0));
        mRxRefreshView.setAdapter(mMyIntegral2Adapter);
        mRxRefreshView.setNoDataTip("暂无明细");
        // Each page request calls getData, so curentBean is re-read on every load; error and
        // compelete do nothing.
        mRxRefreshView.setDataListner(new RxRefreshView.DataListner<IntegralRecordBean>() {
            @Override
            public Observable<List<IntegralRecordBean>> loadData(int p) {
                return getData(p);
            }

            @Override
            public void error(Throwable throwable) {

            }

            @Override
            public void compelete(List<IntegralRecordBean> integralRecordBeans) {

            }
        });
        recyclerViewIntegral = findViewById(R.id.reclyView_integral);
        initData();
    }

    private void initData() {
        SpreadAPI.getIntegralInfo().subscribe(new DefaultObserver<List<IntegralInfoBean>>() {
            @Override
            public void onNext(List<IntegralInfoBean> bean) {
                integralInfoBeans = bean;
                updataView();
            }
        });
    }

    private void updataView() {
        // With no info, or a null first entry, nothing is built: no tabs appear and the sign
        // button is left as it was.
        if (!ListUtil.haveData(integralInfoBeans) || integralInfoBeans.get(0) == null) return;
        List<IntegralTopBean> list = new ArrayList<>();
        IntegralTopBean bean = new IntegralTopBean();
        bean.setId(0);
        bean.setName("积分余额");
        // A missing balance shows "0", while missing study hours show an empty string.
        bean.setValue(integralInfoBeans.get(0).getJifen() == null ? "0" : integralInfoBeans.get(0).getJifen());
        // Tab 0 is highlighted before the switch below runs, so it stays highlighted when integral
        // is 2 or matches no case.
        bean.setSelect(true);
        list.add(bean);
        bean = new IntegralTopBean();
        bean.setId(1);
        bean.setName("累计学时");
        bean.setValue(integralInfoBeans.get(0).getLearntime() == null ? "" : integralInfoBeans.get(0).getLearntime());
        list.add(bean);
        bean = new IntegralTopBean();
        bean.setId(2);
        bean.setName("我的成绩");
        // The results tab carries no value; tapping it opens the certificate exam screen instead
        // of selecting it.
        bean.setValue("");
        list.add(bean);
        // Each call builds a new adapter and listener, so the refetch after signing in resets the
        // highlight to the starting tab given by integral.
        myIntegralTopAdapter = new MyIntegralTopAdapter(list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recyclerViewIntegral.setLayoutManager(manager);
        recyclerViewIntegral.setAdapter(myIntegralTopAdapter);
        myIntegralTopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<IntegralTopBean> list = adapter.getData();
                IntegralTopBean bean = (IntegralTopBean) adapter.getItem(position);
                // Tabs 0 and 1 clear every flag, mark the tapped tab and make it current. Tab 2
                // only opens the exam screen and leaves the selection as it was.
                switch (bean.getId()) {
                    case 0:
                        for (IntegralTopBean curentBean : list) {
                            curentBean.setSelect(false);
                        }
                        bean.setSelect(true);
                        curentBean = bean;
                        tvTitle.setText("积分明细");
                        setTabTitle("我的积分");
                        break;
                    case 1:
                        for (IntegralTopBean curentBean : list) {
                            curentBean.setSelect(false);
                        }
                        bean.setSelect(true);
                        curentBean = bean;
                        tvTitle.setText("学时明细");
                        setTabTitle("我的学时");
                        break;
                    case 2:
                        startActivity(CertificateExamActivity.class);
                        break;
                }
                // Runs for every tab, including tab 2, in which case the list reloads from the
                // unchanged source.
                mRxRefreshView.initData();
                adapter.notifyDataSetChanged();
            }
        });
        // A value of 1 disables the button and shows it as signed in; any other value enables it.
        if (integralInfoBeans.get(0).getIs_qiandao() == 1) {
            buttonSign.setEnabled(false);
            buttonSign.setText("已签到");
        } else {
            buttonSign.setEnabled(true);
            buttonSign.setText("立即签到");
        }
        tvTitle.setText("积分明细");
        bean = list.get(0);
        // Applies the starting tab. 1 selects study hours. 2 opens the exam screen at once and
        // leaves curentBean unchanged. Any other value, such as 5, matches no case.
        switch (integral) {
            case 0:
                for (IntegralTopBean curentBean : list) {
                    curentBean.setSelect(false);
                }
                bean = list.get(0);
                bean.setSelect(true);
                curentBean = bean;
                tvTitle.setText("积分明细");
                setTabTitle("我的积分");
                break;
            case 1:
                for (IntegralTopBean curentBean : list) {
                    curentBean.setSelect(false);
                }
                bean = list.get(1);
                bean.setSelect(true);
                curentBean = bean;
                tvTitle.setText("学时明细");
                setTabTitle("我的学时");
                break;
            case 2:
                startActivity(CertificateExamActivity.class);
                break;
        }
        // Loads the first page from the source chosen above; with curentBean still null, this is
        // the points list.
        mRxRefreshView.initData();
        myIntegralTopAdapter.notifyDataSetChanged();
    }

    private Observable<List<IntegralRecordBean>> getData(int p) {
        Observable<List<IntegralRecordBean>> observable;
        // Id 1 pages study-time records; anything else, including null, pages points records. Both
        // requests are bound to the activity lifecycle.
        if (curentBean != null && curentBean.getId() == 1) {//学时列表
            observable = SpreadAPI.getStudyTimeListNew(p).compose(bindToLifecycle());
        } else {//积分列表
            observable = SpreadAPI.getIntegralListNew(p).compose(bindToLifecycle());
        }
        return observable;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_integral2;
    }

    /**
     * The int value becomes the starting tab index: 0 for points, 1 for study hours, 2 for
     * results.
     */
    public static void forward(Context context, int integral) {
        Intent intent = new Intent(context, MyIntegral2Activity.class);
        intent.putExtra("data", integral);
        context.startActivity(intent);
    }

    /**
     * The float value is shown as the balance, and the tab index then reads as 0.
     */
    public static void forward(Context context, float integral) {
        Intent intent = new Intent(context, MyIntegral2Activity.class);
        intent.putExtra("data", integral);
        context.startActivity(intent);
    }

    private void doSign() {
        // Shows the server's message whatever the outcome, then refetches the info so the button
        // state and tab values are rebuilt.
        SpreadAPI.doSign().subscribe(new DefaultObserver<Data<JSONObject>>() {
            @Override
            public void onNext(Data<JSONObject> bean) {
                ToastUtil.show(bean.getMsg());
                initData();
            }
        });
    }
}
