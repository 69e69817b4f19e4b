/*
 * Shows a paged list of lecturers in an RxRefreshView and keeps their follow state current. Each
 * page is fetched from MainAPI.getTeacherList and composed with the activity's destroy-bound
 * transformer. A "user_event" on LiveEventBus reloads the list, and a FollowEvent from EventBus
 * updates the matching row in place. The EventBus registration made in init() is released in
 * onDestroy().
 */
package com.draveno.main.view.activity;

import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.draveno.common.activity.BaseActivity;
import com.draveno.common.custom.refresh.RxRefreshView;
import com.draveno.common.event.FollowEvent;
import com.draveno.common.utils.StringUtil;
import com.draveno.inside.bean.LecturerBean;
import com.draveno.main.R;
import com.draveno.main.R2;
import com.draveno.main.adapter.FamousTeacherAdapter;
import com.draveno.main.api.MainAPI;

import io.reactivex.Observable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 名师讲堂
 */
public class FamousTeacherActivity extends BaseActivity {

    @BindView(R2.id.refreshView)
    RxRefreshView<LecturerBean> mRefreshView;

    private FamousTeacherAdapter mFamousTeacherAdapter;

    @Override
    public void init() {
        setTabTitle(R.string.famous_teacher_lecture);
        mFamousTeacherAdapter = new FamousTeacherAdapter(null);
        mRefreshView.setAdapter(mFamousTeacherAdapter);
        mRefreshView.setReclyViewSetting(RxRefreshView.ReclyViewSetting.createLinearSetting(this, 0));
        // loadData hands the requested page number straight to getData.
        mRefreshView.setDataListner(new RxRefreshView.DataListner<LecturerBean>() {
            @Override
            public Observable<List<LecturerBean>> loadData(int p) {
                return getData(p);
            }

            @Override
            public void compelete(List<LecturerBean> data) {

            }

            @Override
            public void error(Throwable e) {

            }
        });
        mRefreshView.initData();
        EventBus.getDefault().register(this);
        // The observer is registered with this activity as lifecycle owner, which ties it to the
        // activity's lifecycle without manual removal. Each event triggers a full initData reload.
        LiveEventBus.get("user_event").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                if (mRefreshView != null) {
                    mRefreshView.initData();
                }
            }
        });

    }


    private Observable<List<LecturerBean>> getData(int page) {
        return MainAPI.getTeacherList(page)
                .compose(bindUntilOnDestoryEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(FollowEvent event) {
        // Scans the adapter's array for the first lecturer whose id equals the event's toUid,
        // copies the event's attention value into it and refreshes only that row. Because of the
        // early return, any later entry with the same id keeps its old state. A null or empty
        // adapter is skipped.
        if (mFamousTeacherAdapter != null && mFamousTeacherAdapter.size() > 0) {
            List<LecturerBean> array = mFamousTeacherAdapter.getArray();
            int size = array.size();
            for (int i = 0; i < size; i++) {
                LecturerBean lecturerBean = array.get(i);
                if (StringUtil.equals(lecturerBean.getId(), event.getToUid())) {
                    lecturerBean.setIsFollow(event.getAttention());
                    mFamousTeacherAdapter.notifyItemChanged(i);
                    return;
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_famous_teacher;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRegistered check makes unregister run only when init() actually registered this
        // activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
