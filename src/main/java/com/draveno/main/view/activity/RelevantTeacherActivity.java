package com.draveno.main.view.activity;

import android.content.Context;
import android.content.Intent;

import com.draveno.common.activity.BaseActivity;
import com.draveno.common.bean.UserBean;
import com.draveno.common.custom.refresh.RxRefreshView;
import com.draveno.main.R;
import com.draveno.main.adapter.UserListAdapter;
import com.draveno.main.api.MainAPI;

import io.reactivex.Observable;

import java.util.List;

/**
 * 相关讲师：按搜索词找到的讲师，分页列出
 */
public class RelevantTeacherActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_list;
    }

    @Override
    protected boolean shouldBindButterKinfe() {
        return false;
    }

    @Override
    public void init() {
        setTabTitle(R.string.about_relevant_teacher);
        final String keyword = getIntent().getStringExtra("keyword");
        RxRefreshView<UserBean> refreshView = findViewById(R.id.refreshView);
        refreshView.setReclyViewSetting(RxRefreshView.ReclyViewSetting.createLinearSetting(this));
        refreshView.setAdapter(new UserListAdapter(null));
        refreshView.setDataListner(new RxRefreshView.DataListner<UserBean>() {
            @Override
            public Observable<List<UserBean>> loadData(int pageNum) {
                return MainAPI.getAboutLecture(keyword, pageNum).compose(RelevantTeacherActivity.this.<List<UserBean>>bindUntilOnDestoryEvent());
            }

            @Override
            public void compelete(List<UserBean> data) {
            }

            @Override
            public void error(Throwable e) {
            }
        });
        refreshView.initData();
    }

    public static void forward(Context context, String keyword) {
        Intent intent = new Intent(context, RelevantTeacherActivity.class);
        intent.putExtra("keyword", keyword);
        context.startActivity(intent);
    }
}
