/*
 * Lets the user pick one work type or several auxiliary work types from a list loaded from the
 * server; the "type" extra chooses the mode. The "data" extra carries what is already chosen: a
 * single id for TYPE_WORK, otherwise a JSON array of ids. getData checks the matching rows after
 * loading. Clicks change the checked flags on the adapter's beans. Save posts the result on
 * LiveEventBus and closes the screen.
 */
package com.draveno.main.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.draveno.common.activity.BaseActivity;
import com.draveno.common.custom.refresh.RxRefreshView;
import com.draveno.main.R;
import com.draveno.main.R2;
import com.draveno.main.api.MainAPI;
import com.draveno.main.bean.SubjectBean;
import com.draveno.main.spread.adapter.WorkTypeListAdapter;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择工种 和 选择 辅助工种
 */
public class WorkTypeListActivity extends BaseActivity {

    /**
     * Values of the "type" extra; any value other than TYPE_WORK is treated as the auxiliary,
     * multi-choice mode.
     */
    public static final int TYPE_WORK = 0;

    public static final int TYPE_WORK_ASSIST = 1;

    private WorkTypeListAdapter mWorkTypeListAdapter;

    @BindView(R2.id.refreshView)
    RxRefreshView<SubjectBean> mRxRefreshView;

    @BindView(R2.id.tv_save)
    TextView tvSave;

    @BindView(R2.id.tv_des)
    TextView tvDes;

    private int type;

    /**
     * Id of the already chosen work type, used only in TYPE_WORK mode.
     */
    private String selectId;

    /**
     * Ids to pre-check in auxiliary mode; later clicks change bean flags, not this list.
     */
    private ArrayList<String> selectIds = new ArrayList<>();

    private boolean isSelect;

    @Override
    public int getLayoutId() {
        return R.layout.activity_work_type_list;
    }

    /**
     * Starts as an empty bean, so saving in single mode without any match or click posts an empty
     * SubjectBean rather than null.
     */
    private SubjectBean workTypeSelect = new SubjectBean();

    private ArrayList<SubjectBean> workTypeSelect2 = new ArrayList<>();

    @Override
    public void init() {
        type = getIntent().getIntExtra("type", TYPE_WORK);
        if (type == TYPE_WORK) {
            setTabTitle("选择工种");
            selectId = getIntent().getStringExtra("data");
            tvDes.setText("*选项为单选");
        } else {
            setTabTitle("选择辅助工种");
            // If parsing gives null, the code falls back to an empty list, so no row starts
            // checked.
            List<String> list = JSON.parseArray(getIntent().getStringExtra("data"), String.class);
            if (list != null) {
                selectIds = (ArrayList<String>) list;
            } else {
                selectIds = new ArrayList<>();
            }
            tvDes.setText("*选项可多选");
        }

        // Starts with no rows; rows arrive when the refresh view loads data.
        mWorkTypeListAdapter = new WorkTypeListAdapter(null);
        mWorkTypeListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }

        });
        mWorkTypeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                isSelect = true;
                if (type == TYPE_WORK) {
                    // Single choice: the clicked row is checked and every other row is cleared.
                    // Clicking row 2 of 4, for example, leaves only row 2 checked. workTypeSelect
                    // then points to that row's bean.
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if (i == position) {
                            ((SubjectBean) adapter.getData().get(i)).setChecked(true);
                        } else {
                            ((SubjectBean) adapter.getData().get(i)).setChecked(false);
                        }
                    }
                    if (((SubjectBean) adapter.getData().get(position)).isChecked()) {
                        workTypeSelect = ((SubjectBean) adapter.getData().get(position));
                    } else {
                        workTypeSelect = new SubjectBean();
                    }
                }else {
                    ((SubjectBean) adapter.getData().get(position)).setChecked(!((SubjectBean) adapter.getData().get(position)).isChecked());
                }
                // Redraws the rows so the new checked flags show.
                mWorkTypeListAdapter.notifyReclyDataChange();
            }
        });
        // A plain vertical list. Load-more is turned off because each mode fetches the whole list
        // in one request, and getData ignores pageIndex.
        mRxRefreshView.setReclyViewSetting(RxRefreshView.ReclyViewSetting.createLinearSetting(this, 0));
        mRxRefreshView.setAdapter(mWorkTypeListAdapter);
        mRxRefreshView.setNoDataTip("暂无工种");
        mRxRefreshView.setLoadMoreEnable(false);
        mRxRefreshView.setDataListner(new RxRefreshView.DataListner<SubjectBean>() {

            @Override
            public Observable<List<SubjectBean>> loadData(int pageIndex) {
                return getData(pageIndex);
            }

            @Override
            public void compelete(List<SubjectBean> list) {
            }

            @Override
            public void error(Throwable e) {
            }
        });
        // Starts the first load, which goes through loadData into getData.
        mRxRefreshView.initData();


        tvSave.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (type == TYPE_WORK) {
                    // Posts the single chosen bean on "work_type".
                    LiveEventBus.get("work_type").post(workTypeSelect);
                } else {
                    // Posts every row with its checked flag, not only the checked rows, on
                    // "work_type_assist".
                    LiveEventBus.get("work_type_assist").post(mWorkTypeListAdapter.getData());
                }
                finish();
            }
        });

    }

    private Observable<List<SubjectBean>> getData(int pageIndex) {
        if (type == TYPE_WORK) {
            // Single mode calls getSubject with no argument. The auxiliary branch below calls it
            // with "1".
            return MainAPI.getSubject()
                    .compose(bindToLifecycle())
                    .map(new Function<List<SubjectBean>, List<SubjectBean>>() {
                        @Override
                        public List<SubjectBean> apply(List<SubjectBean> subjectBeen) throws Exception {
                            // Checks the row whose id equals selectId and records it as
                            // workTypeSelect, so saving without a click returns the earlier
                            // choice. If no id matches, including when selectId is null, nothing
                            // is checked.
                            for (SubjectBean bean : subjectBeen) {
                                if (bean.getId().equals(selectId)) {
                                    workTypeSelect = bean;
                                    bean.setChecked(true);
                                }
                            }
                            return subjectBeen;
                        }
                    });
        } else {
            return MainAPI.getSubject("1")
                    .compose(bindToLifecycle())
                    .map(new Function<List<SubjectBean>, List<SubjectBean>>() {
                        @Override
                        public List<SubjectBean> apply(List<SubjectBean> subjectBeen) throws Exception {
                            for (SubjectBean bean : subjectBeen) {
                                // Each id in selectIds checks its matching row. Ids absent from the
                                // server list have no effect.
                                for (String id : selectIds) {
                                    if (bean.getId().equals(id)) {
                                        bean.setChecked(true);
                                    }
                                }
                            }
                            return subjectBeen;
                        }
                    });
        }
    }

}
