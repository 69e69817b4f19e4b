/*
 * Shows a paged list of users for the id passed in by forward. init sets up a linear RxRefreshView
 * with a UserListAdapter, and each page the view asks for comes from getUsers. Subclasses override
 * getUsers to change the source while keeping the list, and each request is composed with
 * bindUntilOnDestoryEvent.
 */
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
 * 讲师的学员（粉丝），分页列出；RelevantTeacherActivity 换了标题和请求
 */
public class MyStudentActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_list;
    }

    @Override
    protected boolean shouldBindButterKinfe() {
        // Views are looked up with findViewById, so no ButterKnife binding is asked for.
        return false;
    }

    @Override
    public void init() {
        setTabTitle(R.string.my_student);
        RxRefreshView<UserBean> refreshView = findViewById(R.id.refreshView);
        refreshView.setReclyViewSetting(RxRefreshView.ReclyViewSetting.createLinearSetting(this));
        // The adapter starts with null data; its rows come from the pages loaded through the
        // listener below.
        refreshView.setAdapter(new UserListAdapter(null));
        refreshView.setDataListner(new RxRefreshView.DataListner<UserBean>() {
            @Override
            public Observable<List<UserBean>> loadData(int pageNum) {
                // getUsers is called virtually, so a subclass's source is used here without
                // changing this method.
                return getUsers(pageNum).compose(MyStudentActivity.this.<List<UserBean>>bindUntilOnDestoryEvent());
            }

            @Override
            public void compelete(List<UserBean> data) {
            }

            @Override
            public void error(Throwable e) {
            }
        });
        // Starts the first load only after the adapter and the data listener are in place, since
        // loading goes through both.
        refreshView.initData();
    }

    /**
     * Page pageNum of the users listed.
     */
    protected Observable<List<UserBean>> getUsers(int pageNum) {
        // Reads the "id" extra that forward stores; without it, null is passed on as the user id.
        return MainAPI.getStudentFans(getIntent().getStringExtra("id"), pageNum);
    }

    /**
     * Stores touid under "id", the key getUsers reads.
     */
    public static void forward(Context context, String touid) {
        Intent intent = new Intent(context, MyStudentActivity.class);
        intent.putExtra("id", touid);
        context.startActivity(intent);
    }
}
