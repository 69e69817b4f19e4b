/*
 * Lists group-buy entries for an id and type passed in the intent, paged through a linear
 * RxRefreshView backed by GroupworkAdapter. forward() puts the "id" and "type" extras, and init
 * reads them before the first load. getData binds every page request to the activity lifecycle. A
 * child click on an item opens the detail screen for that group, and onDestroy clears the adapter.
 */
package com.draveno.shop.groupwork.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draveno.common.activity.BaseActivity;
import com.draveno.common.adapter.base.BaseMutiRecyclerAdapter;
import com.draveno.common.custom.refresh.RxRefreshView;
import com.draveno.shop.R;
import com.draveno.shop.groupwork.adapter.GroupworkAdapter;
import com.draveno.shop.groupwork.api.GroupWorkAPI;
import com.draveno.shop.groupwork.bean.GroupworkBean;

import io.reactivex.Observable;

import java.util.List;

public class GroupWorkActivity extends BaseActivity implements BaseMutiRecyclerAdapter.OnItemChildClickListener2<GroupworkBean> {
    private RxRefreshView<GroupworkBean> mRefreshView;
    private GroupworkAdapter mGroupworkAdapter;
    private String mId;
    private int mType;

    @Override
    public void init() {
        setTabTitle(R.string.group_work_tip2);
        // The extras must be read before initData, because getData uses them for every page
        // request; a missing type defaults to 0.
        mId = getIntent().getStringExtra("id");
        mType = getIntent().getIntExtra("type", 0);
        mRefreshView = findViewById(R.id.refreshView);
        // Linear layout setting for the list; the second argument is passed through to
        // RxRefreshView as given.
        RxRefreshView.ReclyViewSetting setting = RxRefreshView.ReclyViewSetting.createLinearSetting(this, 0);
        mRefreshView.setReclyViewSetting(setting);
        mGroupworkAdapter = new GroupworkAdapter(null);
        mRefreshView.setAdapter(mGroupworkAdapter);
        mRefreshView.setNoDataTip(R.string.group_work_tip3);
        mRefreshView.setDataListner(new RxRefreshView.DataListner<GroupworkBean>() {
            @Override
            public Observable<List<GroupworkBean>> loadData(int page) {
                return getData(page);
            }

            @Override
            public void compelete(List<GroupworkBean> data) {

            }

            @Override
            public void error(Throwable throwable) {

            }
        });
        mRefreshView.initData();
        mGroupworkAdapter.setOnItemChildClickListener2(this);
    }

    private Observable<List<GroupworkBean>> getData(int pageIndex) {
        // bindToLifecycle ties each page request to this activity's lifecycle, so a request still
        // running when the activity ends does not deliver to it.
        return GroupWorkAPI
                .getGroupWorkList(mType, mId, pageIndex).compose(bindToLifecycle());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_work;
    }

    @Override
    protected boolean shouldBindButterKinfe() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the activity being destroyed before init created the adapter.
        if (mGroupworkAdapter != null) {
            mGroupworkAdapter.clear();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, int position, GroupworkBean entity, View view) {
        // The group's pinkid becomes the "id" extra that the detail screen loads.
        GroupWorkDetailActivity.forward(this, entity.getPinkid());
    }

    public static void forward(Context context, String id, int type) {
        Intent intent = new Intent(context, GroupWorkActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
