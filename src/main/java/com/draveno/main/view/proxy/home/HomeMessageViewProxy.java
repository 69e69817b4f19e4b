/*
 * Shows the message tab as a fixed four-row list: system notices, course news, lecturer news and a
 * weekly summary. Each time the tab becomes visible, a not-logged-in helper decides whether to
 * fetch. When it does, getNewData writes the newest entry of each of the first three categories
 * into rows 0 to 2 and refreshes the adapter. Tapping a row opens NoticeActivity with that row's
 * id, title, icon and empty-state text.
 */
package com.draveno.main.view.proxy.home;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draveno.common.custom.refresh.RxRefreshView;
import com.draveno.common.proxy.RxViewProxy;
import com.draveno.common.server.entity.Data;
import com.draveno.common.server.observer.DefaultObserver;
import com.draveno.inside.busniess.NotLoginHelper;
import com.draveno.main.R;
import com.draveno.main.R2;
import com.draveno.main.adapter.MainMessageAdapter;
import com.draveno.main.api.MainAPI;
import com.draveno.main.bean.MainHeadMessageBean;
import com.draveno.main.view.activity.NoticeActivity;

import java.util.Arrays;
import java.util.List;

public class HomeMessageViewProxy extends RxViewProxy implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Fixed-size list from Arrays.asList. Rows can be changed in place through their setters, but
     * adding or removing rows would throw.
     */
    private List<MainHeadMessageBean> mMainHeadMessageBeanList;

    private MainMessageAdapter mHomeMessageAdapter;

    @BindView(R2.id.vp_content_container)
    ViewGroup mVpContentContainer;
    /**
     * Created on the first setUserVisibleHint call and reused after that.
     */
    private NotLoginHelper mNotLoginHelper;


    @Override
    public int getLayoutId() {
        return R.layout.view_home_message;
    }


    @Override
    protected void initView(ViewGroup viewGroup) {
        super.initView(viewGroup);
        setDefaultStatusBarPadding();
        mHomeMessageAdapter = new MainMessageAdapter(initListData());
        mHomeMessageAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mHomeMessageAdapter);

        // The linear vertical layout setting is applied after the adapter is set.
        RxRefreshView.ReclyViewSetting.createLinearSetting(getActivity(), RecyclerView.VERTICAL).settingRecyclerView(mRecyclerView);


    }

    private List<MainHeadMessageBean> initListData() {
        // Row ids "0" to "3" follow list order. Only the fourth row has fixed content text and a
        // literal title.
        mMainHeadMessageBeanList = Arrays.asList(
                new MainHeadMessageBean(0 + "", R.drawable.icon_system_notice, null, getString(R.string.system_notice), false),
                new MainHeadMessageBean(1 + "", R.drawable.icon_course_dynamic, null, getString(R.string.course_dynamic), false),
                new MainHeadMessageBean(2 + "", R.drawable.icon_lecture_dynamic, null, getString(R.string.lecture_dynamic), false),
                new MainHeadMessageBean(3 + "", R.mipmap.icon_week, "查收你的一周小结", "我的周报", false)
        );

        return mMainHeadMessageBeanList;


    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (mNotLoginHelper == null) {
            // The helper's refreshData callback runs the same fetch as a normal visible call.
            mNotLoginHelper = new NotLoginHelper("立即登录，查看消息", mVpContentContainer, getViewProxyMannger()) {
                @Override
                public void refreshData() {
                    getNewData();
                }
            };

        }
        if (isVisibleToUser) {
            // The fetch runs only when interceptNotLoginRequest returns false; otherwise the
            // helper takes over.
            if (!mNotLoginHelper.interceptNotLoginRequest()) {
                getNewData();
            }
        }

    }

    private void getNewData() {
        MainAPI.getNewMessgae().compose(this.bindUntilOnDestoryEvent()).subscribe(new DefaultObserver<Data<JSONObject>>() {
            @Override
            public void onNext(Data<JSONObject> jsonObjectData) {
                JSONObject info_0 = jsonObjectData.getInfo_0();

                // Each category's fallback text is the no_have_message string formatted with the
                // category name. It becomes the row's content when that category has no entries,
                // and it is always stored as the row's empty-state text.
                String systemMsg = getEmptyString(getString(R.string.sys_msg));
                String systemString = getContentString(info_0.getJSONArray("sys"), systemMsg);

                String courseMsg = getEmptyString(getString(R.string.about_dynamic));
                String courseString = getContentString(info_0.getJSONArray("course"), courseMsg);

                // The lecturer row uses courseMsg as its fallback and empty-state text, as the
                // course row does.
                String lectureString = getContentString(info_0.getJSONArray("teacher"), courseMsg);


                MainHeadMessageBean mainHeadMessageBean0 = mMainHeadMessageBeanList.get(0);
                mainHeadMessageBean0.setContent(systemString);
                mainHeadMessageBean0.setEmptyData(systemMsg);


                MainHeadMessageBean mainHeadMessageBean1 = mMainHeadMessageBeanList.get(1);
                mainHeadMessageBean1.setContent(courseString);
                mainHeadMessageBean1.setEmptyData(courseMsg);


                MainHeadMessageBean mainHeadMessageBean2 = mMainHeadMessageBeanList.get(2);
                mainHeadMessageBean2.setContent(lectureString);
                mainHeadMessageBean2.setEmptyData(courseMsg);

                // Rows are changed in place, so the adapter must be told to redraw them.
                mHomeMessageAdapter.notifyReclyDataChange();
            }


            private String getContentString(JSONArray jsonArray, String defaultString) {
                if (jsonArray == null || jsonArray.size() == 0) {
                    return defaultString;
                }
                // Only the first element's "content" is shown. For example, a "sys" array of two
                // entries shows the first entry's content, while a null or empty array gives the
                // fallback.
                return jsonArray.getJSONObject(0).getString("content");
            }

            private String getEmptyString(String text) {
                return getString(R.string.no_have_message, text);
            }
        });
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MainHeadMessageBean item = mHomeMessageAdapter.getItem(position);
        // Skips taps for which the adapter returns no item.
        if (item == null) {
            return;
        }
        NoticeActivity.forward(getActivity(), item.getId(), item.getTitle(), item.getIconId(), item.getEmptyData());

    }
}
