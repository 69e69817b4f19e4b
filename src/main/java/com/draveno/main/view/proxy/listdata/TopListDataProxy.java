/*
 * Turns the list proxy into a leaderboard page with a header above the list. Subclasses supply
 * getData, which returns a whole TopListBean per page. valueGetData maps that bean to its row list
 * for the refresh view and keeps the bean in mTopListBean. On page 1 the header is refreshed from
 * the bean: a label chosen by item type, the user's three figures, and the nicknames and avatars
 * of up to the first three entries.
 */
package com.draveno.main.view.proxy.listdata;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draveno.common.adapter.base.BaseMutiRecyclerAdapter;
import com.draveno.common.custom.refresh.RxRefreshView;
import com.draveno.common.glide.ImgLoader;
import com.draveno.detail.R2;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public abstract class TopListDataProxy<T> extends ListDataProxy<TopListBean.TopList> {


    @BindView(R2.id.refreshView)
    protected RxRefreshView mRefreshView;

    @BindView(R2.id.img_avator_1)
    ImageView imageView1;
    @BindView(R2.id.tv_name_1)
    TextView textView1;

    @BindView(R2.id.img_avator_2)
    ImageView imageView2;
    @BindView(R2.id.tv_name_2)
    TextView textView2;

    @BindView(R2.id.img_avator_3)
    ImageView imageView3;
    @BindView(R2.id.tv_name_3)
    TextView textView3;

    @BindView(R2.id.tv_item_name)
    TextView textItem;
    @BindView(R2.id.tv_buttom_1)
    TextView textButtom1;
    @BindView(R2.id.tv_buttom_2)
    TextView textButtom2;
    @BindView(R2.id.tv_buttom_3)
    TextView textButtom3;

    private BaseMutiRecyclerAdapter mProjectListAdapter;
    private boolean mIsFromTeacher;
    private String mEmptyHint;
    private boolean mNeedWatchGradleChange = true;
    private Class<BaseMutiRecyclerAdapter> classAdapter;
    /**
     * Last bean received from getData; written in the map step and read by updateView.
     */
    private TopListBean mTopListBean;

    @Override
    public int getLayoutId() {
        return com.draveno.detail.R.layout.view_top_list;
    }

    @Override
    public Class<? extends BaseMutiRecyclerAdapter> getClassAdapter() {
        return null;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    public abstract Observable<TopListBean> getData(int p);

    @Override
    public Observable<List<TopListBean.TopList>> valueGetData(int p) {
        return getData(p).map(new Function<TopListBean, List<TopListBean.TopList>>() {
            @Override
            public List<TopListBean.TopList> apply(TopListBean bean) throws Exception {
                // The bean is stored before the null check, so a null result clears the header
                // source and updateView then returns early.
                mTopListBean = bean;
                // Only page 1 refreshes the header; later pages only supply rows.
                if (p == 1) {
                    updateView();
                }
                // A null bean or a null list becomes an empty list, so this step never returns
                // null to the refresh view.
                if (bean == null) {
                    return new ArrayList<>();
                }
                List<TopListBean.TopList> list = bean.getList();
                if (list == null) {
                    list = new ArrayList<>();
                }
                return list;
            }
        });
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    public void updateView() {
        if (mTopListBean == null) {
            return;
        }
        // Item types 1 and 0 pick two fixed labels; any other type leaves the label as it was.
        if (mTopListBean.getItemType() == 1) {
            textItem.setText("我的学时");
        } else if (mTopListBean.getItemType() == 0) {
            textItem.setText("我的积分");
        }

        // getUser() is used without a check, so a non-null bean must carry a user.
        textButtom1.setText(mTopListBean.getUser().getScore() + "");
        textButtom2.setText(mTopListBean.getUser().getPartnum() + "");
        textButtom3.setText(mTopListBean.getUser().getAllnum() + "");

        List<TopListBean.TopList> list = mTopListBean.getList();
        // Each early return stops filling the top three once the list runs out; a list of two
        // fills slots 1 and 2 and leaves slot 3 showing its earlier content.
        if (list == null || list.size() == 0) {
            return;
        }
        TopListBean.TopList topList = list.get(0);
        textView1.setText(topList.getUser_nickname());
        ImgLoader.display(getActivity(), topList.getAvatar(), imageView1);

        if (list.size() == 1) {
            return;
        }
        topList = list.get(1);
        textView2.setText(topList.getUser_nickname());
        ImgLoader.display(getActivity(), topList.getAvatar(), imageView2);

        if (list.size() == 2) {
            return;
        }
        topList = list.get(2);
        textView3.setText(topList.getUser_nickname());
        ImgLoader.display(getActivity(), topList.getAvatar(), imageView3);
    }
}
