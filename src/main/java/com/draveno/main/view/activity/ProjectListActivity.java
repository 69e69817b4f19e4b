/*
 * Hosts a ProjectListProxy whose pages come from a ProjectDataProvider carried in the intent,
 * along with the title. init reads both extras, then builds an anonymous proxy that asks the
 * provider for each page and lets the provider turn the answer into ProjectBean rows. It adds that
 * proxy to the container and then starts its first load. mProvider is set before the proxy is
 * built, so each page request finds it.
 */
package com.draveno.main.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.draveno.common.activity.BaseActivity;
import com.draveno.common.server.entity.Data;
import com.draveno.inside.bean.ProjectBean;
import com.draveno.main.R;
import com.draveno.main.api.project.ProjectDataProvider;
import com.draveno.main.view.proxy.project.ProjectListProxy;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * 项目列表：标题和一页页的项目由打开它的一方给出（ProjectDataProvider），点一项进入详情
 */
public class ProjectListActivity extends BaseActivity {

    /**
     * Read from the intent in init; both the page request and its conversion to rows go through
     * it.
     */
    private ProjectDataProvider mProvider;

    @Override
    public int getLayoutId() {
        return R.layout.activity_project_list;
    }

    @Override
    protected boolean shouldBindButterKinfe() {
        return false;
    }

    @Override
    public void init() {
        setTabTitle(getIntent().getStringExtra("title"));
        // Cast back from the Serializable extra written by forward.
        mProvider = (ProjectDataProvider) getIntent().getSerializableExtra("provider");
        ProjectListProxy projectListProxy = new ProjectListProxy() {
            @Override
            public Observable<Data<JSONObject>> getData(int page) {
                return mProvider.getData(page);
            }

            @Override
            public Observable<List<ProjectBean>> valueGetData(int page) {
                return getData(page)
                        .map(new Function<Data<JSONObject>, List<ProjectBean>>() {
                            @Override
                            public List<ProjectBean> apply(Data<JSONObject> data) throws Exception {
                                return mProvider.format(data);
                            }
                        })
                        .compose(ProjectListActivity.this.<List<ProjectBean>>bindUntilOnDestoryEvent());
            }
        };
        ViewGroup container = findViewById(R.id.container);
        // initData does nothing while the proxy's refresh view is unset, so the first load is
        // started only after the proxy is added.
        getViewProxyMannger().addViewProxy(container, projectListProxy, projectListProxy.getDefaultTag());
        projectListProxy.initData();
    }

    /**
     * The provider is stored as a Serializable extra, so it must be serializable to travel in the
     * intent.
     */
    public static void forward(Context context, String title, ProjectDataProvider provider) {
        Intent intent = new Intent(context, ProjectListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("provider", provider);
        context.startActivity(intent);
    }
}
