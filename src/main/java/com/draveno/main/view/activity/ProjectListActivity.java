package com.draveno.main.view.activity;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.draveno.common.activity.BaseActivity;
import com.draveno.common.server.entity.Data;
import com.draveno.main.R;
import com.draveno.main.api.project.MyBuyCourseProjectDataProvider;
import com.draveno.main.view.proxy.project.ProjectListProxy;

import io.reactivex.Observable;

/**
 * 项目列表：标题和打开时给的数据来源（"provider"）分页取到的项目
 */
public class ProjectListActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_center_container;
    }

    @Override
    protected boolean shouldBindButterKinfe() {
        return false;
    }

    @Override
    public void init() {
        setTabTitle(getIntent().getStringExtra("title"));
        final MyBuyCourseProjectDataProvider provider = (MyBuyCourseProjectDataProvider) getIntent().getSerializableExtra("provider");
        ProjectListProxy proxy = new ProjectListProxy() {
            @Override
            public Observable<Data<JSONObject>> getData(int page) {
                return provider.getData(page);
            }
        };
        getViewProxyMannger().addViewProxy(findViewById(R.id.container), proxy, proxy.getDefaultTag());
        proxy.initData();
    }

    public static void forward(Context context, String title, MyBuyCourseProjectDataProvider provider) {
        Intent intent = new Intent(context, ProjectListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("provider", provider);
        context.startActivity(intent);
    }
}
