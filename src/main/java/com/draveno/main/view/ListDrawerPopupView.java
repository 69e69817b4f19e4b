/*
 * Each time the drawer is created, it fetches classes from MainAPI.getSubject into a
 * WorkTypeListAdapter. A tap checks only that row, publishes its id through the activity-scoped
 * DemoVM and closes the drawer.
 */
package com.draveno.main.view;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.DrawerPopupView;
import com.draveno.common.server.observer.DefaultObserver;
import com.draveno.main.R;
import com.draveno.main.api.MainAPI;
import com.draveno.main.bean.SubjectBean;
import com.draveno.main.spread.adapter.WorkTypeListAdapter;

import java.util.List;

/**
 * 搜索页的筛选抽屉：列出班级（工种），点中的一个打上勾，它的 id 交给 DemoVM，抽屉收起
 */
public class ListDrawerPopupView extends DrawerPopupView {
    private WorkTypeListAdapter mAdapter;

    public ListDrawerPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_list_drawer;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with no data; rows appear when the request delivers them.
        mAdapter = new WorkTypeListAdapter(null);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<SubjectBean> list = mAdapter.getData();
                // Clears every other row while checking the tapped one, so at most one row is
                // ticked; tapping position 2 of 4 leaves rows 0, 1 and 3 unchecked.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setChecked(i == position);
                }
                mAdapter.notifyReclyDataChange();
                // The provider is scoped to the hosting activity, so it returns the same DemoVM
                // the search screen observes; this needs the context to be a FragmentActivity.
                DemoVM demoVM = new ViewModelProvider((FragmentActivity) getContext()).get(DemoVM.class);
                // setValue must run on the main thread, which holds here because click callbacks
                // arrive on it.
                demoVM.liveData.setValue(list.get(position).getId());
                dismiss();
            }
        });
        recyclerView.setAdapter(mAdapter);
        MainAPI.getSubject().subscribe(new DefaultObserver<List<SubjectBean>>() {
            @Override
            public void onNext(List<SubjectBean> list) {
                mAdapter.setData(list);
            }
        });
    }
}
