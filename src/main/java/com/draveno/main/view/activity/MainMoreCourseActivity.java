/*
 * Shows a paged list of courses for one grade, filtered by the id held in mSelectId. init reads
 * the "id", "type" and "title" extras and hides the top bar when type is non-zero. It then
 * attaches a ProjectListProxy whose data source calls getHomeMoreList with the current mSelectId
 * and updates the course-count label. Tapping the select view opens StudyStageActivity for a
 * result; a non-empty returned id replaces mSelectId and refreshes the list. The query reads
 * mSelectId on every page load, so a change to that field takes effect only when it is followed by
 * a refresh or initData.
 */
package com.draveno.main.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.draveno.common.activity.BaseActivity;
import com.draveno.common.adapter.radio.RadioAdapter;
import com.draveno.common.server.entity.Data;
import com.draveno.common.utils.ListUtil;
import com.draveno.inside.bean.ProjectBean;
import com.draveno.inside.busniess.data.ProjectDataHelper;
import com.draveno.main.R;
import com.draveno.main.adapter.MainCourseSubjectTitleAdapter;
import com.draveno.main.api.MainAPI;
import com.draveno.main.bean.StudyStageSectionBean;
import com.draveno.main.view.proxy.project.ProjectListProxy;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多课程
 */

public class MainMoreCourseActivity extends BaseActivity implements RadioAdapter.OnSelectListner<StudyStageSectionBean> {

    private TextView tvSelect, tvCount;
    private FrameLayout layoutTop;
    private String gradeId;
    private MainCourseSubjectTitleAdapter mHeadAdapter;
    /**
     * mSelectId starts as PACKGE ("0"), but initHeadData replaces it with the grade id before the
     * first load.
     */
    private static final String PACKGE = "0", COURSE = "1", LIVE = "2", CONTENT = "3";
    private String mSelectId = PACKGE;

    public static final int REQUEST_SELECT = 1;

    private ViewGroup mContainer;
    private ProjectListProxy mProjectListProxy;
    /**
     * Filled by nothing in this class; only declared here.
     */
    List<StudyStageSectionBean> childSectionBean = new ArrayList<>();

    /**
     * Kept as text between pages. A page whose info is empty leaves the last count, which starts
     * as "0".
     */
    private String count = "0";

    @Override
    public void init() {
        gradeId = getIntent().getStringExtra("id");
        int type = getIntent().getIntExtra("type", 0);
        String tabTitle = getIntent().getStringExtra("title");
        setTabTitle(tabTitle);
        tvCount = findViewById(R.id.tv_count);
        mContainer = findViewById(R.id.container);
        tvSelect = findViewById(R.id.tv_select);
        layoutTop = findViewById(R.id.layout_top);

        // forward2 passes type 1, which hides the top bar; forward leaves type at its default 0,
        // so the bar stays.
        if (type != 0) {
            layoutTop.setVisibility(View.GONE);
        }

        tvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainMoreCourseActivity.this, StudyStageActivity.class);
                intent.putExtra("id", gradeId);
                // Sends the grade id and the current selection, so the picker can mark what is
                // chosen.
                intent.putExtra("data", mSelectId);
                startActivityForResult(intent, REQUEST_SELECT);
            }
        });

        initHeadData();
    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply with a non-empty "id" changes the selection; anything else keeps
        // the current list.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SELECT:
                    if (!TextUtils.isEmpty(data.getStringExtra("id"))) {
                        mSelectId = data.getStringExtra("id");
                        mProjectListProxy.autoRefresh();
                    }
                    break;
            }
        }
    }

    /**
     * 初始化头部
     */
    private void initHeadData() {
        // The proxy must exist before initData, and mSelectId is set to the grade id so the first
        // page queries the grade.
        addProjectView();
        mSelectId = gradeId;
        initData();
    }

    private void addProjectView() {
        mProjectListProxy = new ProjectListProxy() {
            @Override
            public Observable<Data<JSONObject>> getData(int page) {
                // Reads mSelectId at call time, so each refresh uses the latest selection.
                return MainAPI.getHomeMoreList(page, mSelectId)
                        .map(new Function<Data<JSONObject>, Data<JSONObject>>() {
                            @Override
                            public Data<JSONObject> apply(Data<JSONObject> data) throws Exception {
                                // The total comes from the "count" field of the first item. If the
                                // first item has count "12", the label reads "共12节课程".
                                if (ListUtil.haveData(data.getInfo())) {
                                    count = data.getInfo().get(0).getString("count");
                                }
                                tvCount.setText("共" + count + "节课程");
                                return data;
                            }
                        });
            }

            @Override
            public Observable<List<ProjectBean>> valueGetData(int page) {
                // Turns the raw page into ProjectBean items via formatProject2, bound to stop at
                // this screen's destroy event.
                return getData(page)
                        .map(new Function<Data<JSONObject>, List<ProjectBean>>() {
                            @Override
                            public List<ProjectBean> apply(Data<JSONObject> data) throws Exception {
                                return ProjectDataHelper.formatProject2(data.getInfo());
                            }
                        })
                        .compose(MainMoreCourseActivity.this.<List<ProjectBean>>bindUntilOnDestoryEvent());
            }

        };

        mProjectListProxy.setEmptyHint("暂无内容");
        // The proxy is mounted into mContainer under its own default tag.
        getViewProxyMannger().addViewProxy(mContainer, mProjectListProxy, mProjectListProxy.getDefaultTag());
    }


    private void initData() {
        if (mProjectListProxy != null) {
            mProjectListProxy.initData();
        }
    }

    @Override
    protected boolean shouldBindButterKinfe() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_course;
    }

    @Override
    public void select(StudyStageSectionBean bean) {
        mSelectId = bean.getId();
        initData();
    }

    public static void forward(Context context, String id, String title) {
        Intent intent = new Intent(context, MainMoreCourseActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Same as forward, but with type 1, so the screen opens without the selection bar.
     */
    public static void forward2(Context context, String id, String title) {
        Intent intent = new Intent(context, MainMoreCourseActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("id", id);
        intent.putExtra("type", 1);
        context.startActivity(intent);
    }

}
