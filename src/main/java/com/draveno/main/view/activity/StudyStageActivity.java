/*
 * Lets the user pick a grade from a grouped list and hands the chosen id back as the result. init
 * reads the intent, sets up the list and loads it. getData prepends an entry to the loaded stages,
 * splits them into groups, marks the preselected one and gives the groups to the adapter. Picking
 * an entry sets the result and, if the grade differs from the stored one, saves it through
 * setGradle before closing. finish opens the main screen when none is open.
 */
package com.draveno.main.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draveno.common.CommonAppConfig;
import com.draveno.common.activity.BaseActivity;
import com.draveno.common.business.acmannger.ActivityMannger;
import com.draveno.common.custom.ItemDecoration;
import com.draveno.common.server.observer.DefaultObserver;
import com.draveno.common.server.observer.DialogObserver;
import com.draveno.common.utils.ClickUtil;
import com.draveno.common.utils.ListUtil;
import com.draveno.common.utils.RouteUtil;
import com.draveno.common.utils.StringUtil;
import com.draveno.inside.busniess.ui.RadioGroupHelper;
import com.draveno.main.R;
import com.draveno.main.adapter.StudyStageAdapter;
import com.draveno.main.api.MainAPI;
import com.draveno.main.bean.StudyStageBean;
import com.draveno.main.bean.StudyStageDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择用户年级
 *
 */
public class StudyStageActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView mReclyView;
    private ImageView mBtnBack;
    private StudyStageAdapter mStudyStageAdapter;
    /**
     * Set either while loading, when an entry matches selectId, or when the user picks an entry.
     */
    private StudyStageBean mSelectStudyStageBean;
    /**
     * The "id" extra. It is sent with the stage request and is also the id of the prepended entry.
     */
    private String gradeId;
    /**
     * The "data" extra: the id of the entry shown as checked when the list loads.
     */
    private String selectId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_first_login;
    }

    @Override
    public void init() {
        gradeId = getIntent().getStringExtra("id");
        selectId = getIntent().getStringExtra("data");
        mReclyView = findViewById(R.id.reclyView);
        mBtnBack = findViewById(R.id.btn_back);
        mStudyStageAdapter = new StudyStageAdapter(null) {
            @Override
            public void onCheckedData(StudyStageBean data) {
                // Picking an entry returns its id with RESULT_OK. A grade other than the kept one
                // is kept first (setGradle closes the screen then); otherwise it closes at once.
                mSelectStudyStageBean = data;
                Intent intent=new Intent();
                intent.putExtra("id", mSelectStudyStageBean.getId());
                setResult(RESULT_OK, intent);
                if (!StringUtil.equals(data.getId(), CommonAppConfig.getGradeId())) {
                    setGradle(data);
                } else {
                    finish();
                }
            }
        };

        mStudyStageAdapter.setRadioGroupOnItemListner(new RadioGroupHelper.OnItemOnCLickListner() {
            @Override
            public void onItemClick(View view) {
                if (!ClickUtil.canClick()) {
                    return;
                }
                Object o = view.getTag();
                if (null != o && o instanceof StudyStageBean) {
                    StudyStageBean data = (StudyStageBean) o;
                    StudyStageBean mCurrentData = mSelectStudyStageBean;
                }
            }
        });

        mReclyView.setAdapter(mStudyStageAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        ItemDecoration itemDecoration = new ItemDecoration(this, 0xFFDD00, 5, 5);
        mReclyView.addItemDecoration(itemDecoration);
        mReclyView.setLayoutManager(linearLayoutManager);
        // Loading starts only after the adapter and layout manager are attached, so the adapter
        // already exists when the result arrives.
        getData();
        mBtnBack.setOnClickListener(this);
    }

    /**
     * A null bean returns without closing the screen. When logged in, the stored name and id are
     * updated and the screen closed only if the server answers true, so a false answer leaves the
     * screen open. When logged out, the grade is stored locally and the screen closes at once.
     */
    private void setGradle(StudyStageBean bean) {
        if (null == bean) {
            return;
        }
        if (CommonAppConfig.isLogin()) {
            // bindUntilOnDestoryEvent ties the request to the screen's destroy event.
            MainAPI.setGradle(bean.getId())
                    .compose(this.<Boolean>bindUntilOnDestoryEvent())
                    .subscribe(new DefaultObserver<Boolean>() {
                        @Override
                        public void onNext(Boolean aBoolean) {
                            if (aBoolean) {
                                //修改成功
                                CommonAppConfig.setGradeName(bean.getName());
                                CommonAppConfig.setGradeId(bean.getId());
                                finish();
                            }
                        }
                    });
        } else {
            CommonAppConfig.setGradeName(bean.getName());
            CommonAppConfig.setGradeId(bean.getId());
            finish();
        }

    }

    private void getData() {
        //获取年级列表
        MainAPI.getStudyStage2(gradeId).compose(this.<List<StudyStageBean>>bindUntilOnDestoryEvent())
                .subscribe(new DialogObserver<List<StudyStageBean>>(this) {
                    @Override
                    public void onNextTo(List<StudyStageBean> o) {
                        // With a null or empty result, the method returns before setData, and the
                        // adapter keeps its empty initial list.
                        List<StudyStageDataBean> list = new ArrayList<>();
                        if (!ListUtil.haveData(o)) {
                            return;
                        }
                        StudyStageDataBean itemGroupData = new StudyStageDataBean();
                        list.add(itemGroupData);
                        //年级分组
                        StudyStageBean studyStageBean = new StudyStageBean();
                        studyStageBean.setId(gradeId);
                        studyStageBean.setName("全部");
                        o.add(0, studyStageBean);
                        // len is read after the insert, so the prepended entry is included. For
                        // example, three server entries give a len of 4.
                        int len = o.size();
                        for (int i = 0; i < len; i++) {
                            StudyStageBean bean = o.get(i);
                            // Each matching entry is checked; if several match,
                            // mSelectStudyStageBean ends on the last one.
                            if (StringUtil.equals(selectId, bean.getId())) {
                                bean.setChecked(true);
                                mSelectStudyStageBean=bean;
                            }
                            // Returns the group that took the bean. A group other than the current
                            // one is appended to list and receives the following entries.
                            StudyStageDataBean dataBean = itemGroupData.addStudyStageBeanAndLoadList(bean);
                            if (dataBean != itemGroupData) {
                                itemGroupData = dataBean;
                                list.add(itemGroupData);
                            }
                        }
                        mStudyStageAdapter.setData(list);
                    }
                });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void finish() {
        // Every exit goes through here, whether from a pick, setGradle or the back button, because
        // the default onBackPressed calls finish. When no MainActivity is open, the main screen is
        // opened before this one closes.
        Activity activity = ActivityMannger.getInstance().getFirstClassTypeActivieActivity(MainActivity.class);
        if (activity == null) {
            RouteUtil.forwardMain(this);
        }
        super.finish();
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener. A throttled tap acts like a
        // system back press.
        if (ClickUtil.canClick()) {
            onBackPressed();
        }
    }
}
