/*
 * Loads the profile through MainAPI.getBaseInfoJson to fill the ids and labels. For each pick it
 * opens the work-type list through ARouter and waits for the answer on LiveEventBus, not through
 * an activity result. Each answer is saved with MainAPI.updateUserInfo, and the local ids and
 * labels change only after the server reports success.
 */
package com.draveno.main.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.draveno.common.activity.BaseActivity;
import com.draveno.common.server.observer.DefaultObserver;
import com.draveno.common.server.observer.DialogObserver;
import com.draveno.main.R;
import com.draveno.main.R2;
import com.draveno.main.api.MainAPI;
import com.draveno.main.bean.SubjectBean;
import com.draveno.main.event.MainEvent;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 编辑资料：工种、辅助工种和所在班组。点工种 / 辅助工种打开工种列表（单选 / 多选），
 * 选好的立即保存；保存过时结果为 RESULT_OK，个人中心据此刷新。
 */
public class EditProfileActivity extends BaseActivity {
    /**
     * ARouter path of WorkTypeListActivity; it must match that activity's route, or the pick
     * screen will not open.
     */
    private static final String PATH_WORK_TYPE = "/main/WorkTypeListActivity";

    @BindView(R2.id.layout_work_type)
    ViewGroup layoutWrokType;
    @BindView(R2.id.layout_work_type_assist)
    ViewGroup layoutWrokTypeAssist;
    @BindView(R2.id.tv_work_type)
    TextView tvWorkType;
    @BindView(R2.id.tv_work_type_assist)
    TextView tvWorkTypeAssist;
    @BindView(R2.id.tv_group_name)
    TextView tvGroupName;

    /**
     * Current work-type id, handed to the list as its data extra; it is null until loadData
     * delivers.
     */
    private String mWorkTypeId;
    /**
     * Auxiliary work-type ids as strings, sent to the list as a JSON array: ids 3 and 7 become
     * ["3","7"].
     */
    private List<String> mWorkTypeAssistIds = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_profile;
    }

    @Override
    public void init() {
        setTabTitle(getString(R.string.edit_profile));
        layoutWrokType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseWorkType(WorkTypeListActivity.TYPE_WORK, mWorkTypeId);
            }
        });
        layoutWrokTypeAssist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseWorkType(WorkTypeListActivity.TYPE_WORK_ASSIST, JSON.toJSONString(mWorkTypeAssistIds));
            }
        });
        // The observer is tied to this activity's lifecycle, so answers are handled only while it
        // is alive and the observer is removed when it is destroyed.
        LiveEventBus.get(MainEvent.WORK_TYPE, SubjectBean.class).observe(this, new Observer<SubjectBean>() {
            @Override
            public void onChanged(@Nullable SubjectBean bean) {
                saveWorkType(bean);
            }
        });
        // The bus is typed with the raw List, so the cast to List<SubjectBean> is unchecked and
        // relies on the list posting SubjectBean rows.
        LiveEventBus.get(MainEvent.WORK_TYPE_ASSIST, List.class).observe(this, new Observer<List>() {
            @Override
            public void onChanged(@Nullable List list) {
                saveWorkTypeAssist((List<SubjectBean>) list);
            }
        });
        loadData();
    }

    private void loadData() {
        MainAPI.getBaseInfoJson()
                .compose(this.<JSONObject>bindToLifecycle())
                .subscribe(new DefaultObserver<JSONObject>() {
                    @Override
                    public void onNext(JSONObject info) {
                        mWorkTypeId = info.getString("work_type");
                        tvWorkType.setText(info.getString("work_type_name"));
                        String assist = info.getString("work_type_assist");
                        // A comma list such as "3,7" becomes ["3","7"], and an empty or null value
                        // gives an empty list. Copying into a new ArrayList keeps the result
                        // resizable, since Arrays.asList is fixed-size.
                        mWorkTypeAssistIds = TextUtils.isEmpty(assist) ? new ArrayList<String>()
                                : new ArrayList<>(Arrays.asList(assist.split(",")));
                        tvWorkTypeAssist.setText(info.getString("work_type_assist_name"));
                        tvGroupName.setText(info.getString("group_name"));
                    }
                });
    }

    /** The list (WorkTypeListActivity) answers with the work_type / work_type_assist event. */
    private void chooseWorkType(int type, String data) {
        // greenChannel skips ARouter interceptors for this route; type chooses the list mode and
        // data carries the current selection.
        ARouter.getInstance().build(PATH_WORK_TYPE).greenChannel()
                .withInt("type", type).withString("data", data).navigation(this);
    }

    private void saveWorkType(final SubjectBean bean) {
        // The list posts an empty bean when nothing was picked.
        if (bean == null || TextUtils.isEmpty(bean.getId())) {
            return;
        }
        JSONObject fields = new JSONObject();
        fields.put("work_type", bean.getId());
        // The id and label change only after the save succeeds, so a failed save leaves the old
        // choice on screen.
        save(fields, new Runnable() {
            @Override
            public void run() {
                mWorkTypeId = bean.getId();
                tvWorkType.setText(bean.getName());
            }
        });
    }

    /** The list posts all its rows; the checked ones are the choice. */
    private void saveWorkTypeAssist(List<SubjectBean> list) {
        // Names are collected alongside the ids, so the label and the saved value list the same
        // rows in the same order.
        final List<String> ids = new ArrayList<>();
        final List<String> names = new ArrayList<>();
        for (SubjectBean bean : list) {
            if (bean.isChecked()) {
                ids.add(bean.getId());
                names.add(bean.getName());
            }
        }
        JSONObject fields = new JSONObject();
        // Checked ids 3 and 7 are saved as "3,7"; when nothing is checked, an empty string is
        // sent.
        fields.put("work_type_assist", TextUtils.join(",", ids));
        save(fields, new Runnable() {
            @Override
            public void run() {
                // Replaces the list with the saved ids, so the next time the list opens it gets
                // exactly what was stored.
                mWorkTypeAssistIds = ids;
                tvWorkTypeAssist.setText(TextUtils.join("、", names));
            }
        });
    }

    private void save(JSONObject fields, final Runnable onSaved) {
        // bindUntilOnDestoryEvent drops the callback once the activity is destroyed, and
        // DialogObserver takes this activity as its context.
        MainAPI.updateUserInfo(fields.toJSONString())
                .compose(this.<Boolean>bindUntilOnDestoryEvent())
                .subscribe(new DialogObserver<Boolean>(this) {
                    @Override
                    public void onNextTo(Boolean ok) {
                        if (ok) {
                            onSaved.run();
                            // RESULT_OK is set on every successful save and never reset, so a
                            // single success is enough for the caller to refresh.
                            setResult(RESULT_OK);
                        }
                    }
                });
    }
}
