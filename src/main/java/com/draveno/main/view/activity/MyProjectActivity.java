/*
 * Lists the user's courses through a paged SingleRefreshViewProxy and opens the detail screen for
 * a tapped course. The proxy gets each page from MainAPI.getMyProjectList. Tapping an item builds
 * a CourseBean from the item's course id and sends it, with an intent extra type of 1, through
 * IntentInsHelper.forward. The container is filled by the generated Butter Knife binding before
 * init adds the proxy to it.
 */
package com.draveno.main.view.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draveno.common.activity.BaseActivity;
import com.draveno.detail.business.IntentInsHelper;
import com.draveno.inside.bean.CourseBean;
import com.draveno.inside.view.SingleRefreshViewProxy;
import com.draveno.main.R;
import com.draveno.main.adapter.MyProjectAdapter;
import com.draveno.main.api.MainAPI;
import com.draveno.main.bean.MyProjectBean;

import io.reactivex.Observable;

import java.util.List;

public class MyProjectActivity extends BaseActivity {


    /**
     * Package-private so the generated binding class can assign it before init runs.
     */
    @BindView(3754)
    ViewGroup container;

   private MyProjectAdapter adapter;

    @Override
    public void init() {
        setTabTitle("全部课程");
        SingleRefreshViewProxy proxy = new SingleRefreshViewProxy<MyProjectBean>() {

            @Override
            protected void initView(ViewGroup rootView) {
                // Only defers to the base view setup and adds nothing.
                super.initView(rootView);
            }

            @Override
            public Observable<List<MyProjectBean>> getData(int page) {
                return MainAPI.getMyProjectList(page);
            }
        };

        // Starts empty. The proxy fills it from loaded pages.
        adapter = new MyProjectAdapter(null);
        proxy.setAdapter(adapter);
        proxy.setNoDataTip("空空如也");

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the adapter's current data at the tapped position and cast
                // to MyProjectBean.
                MyProjectBean bean = (MyProjectBean) adapter.getData().get(position);
                CourseBean courseBean = new CourseBean();
                courseBean.setCourseid(bean.getCourseid());
                // Both courseid and id get the item's course id.
                courseBean.setId(bean.getCourseid());
                // Project type 1 and the intent extra "type" = 1 go to the detail screen together.
                courseBean.setProjectType(1);
                Intent intent = new Intent();
                intent.putExtra("type", 1);
                IntentInsHelper.forward(MyProjectActivity.this, intent, courseBean);
            }
        });

        // Attached before initData so the list view exists when the first page arrives.
        getViewProxyMannger().addViewProxy(container,proxy,proxy.getDefaultTag());
        proxy.initData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_project;
    }
}
