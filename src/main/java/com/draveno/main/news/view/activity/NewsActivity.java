/*
 * Lists news page by page and opens a tapped item's link. init gives an RxRefreshView a linear
 * layout, a NewsAdapter and a loader that asks MainAPI.getNewsList for each page number, then
 * calls initData for the first page. A tap looks up the item and forwards its href to
 * WebViewActivity.
 */
package com.draveno.main.news.view.activity;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draveno.common.activity.BaseActivity;
import com.draveno.common.activity.WebViewActivity;
import com.draveno.common.custom.refresh.RxRefreshView;
import com.draveno.main.R;
import com.draveno.main.api.MainAPI;
import com.draveno.main.news.adapter.NewsAdapter;
import com.draveno.main.news.bean.NewsBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * 资讯：分页列出资讯，点一条打开它的网页
 */
public class NewsActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    private NewsAdapter mNewsAdapter;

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
        setTabTitle("资讯");
        RxRefreshView<NewsBean> refreshView = findViewById(R.id.refreshView);
        refreshView.setReclyViewSetting(RxRefreshView.ReclyViewSetting.createLinearSetting(this));
        mNewsAdapter = new NewsAdapter(null);
        mNewsAdapter.setOnItemClickListener(this);
        refreshView.setAdapter(mNewsAdapter);
        refreshView.setDataListner(new RxRefreshView.DataListner<NewsBean>() {
            @Override
            public Observable<List<NewsBean>> loadData(int pageNum) {
                // Composed with bindUntilOnDestoryEvent, so each page request is tied to this
                // activity's destroy event.
                return MainAPI.getNewsList(pageNum).compose(NewsActivity.this.<List<NewsBean>>bindUntilOnDestoryEvent());
            }

            @Override
            public void compelete(List<NewsBean> data) {
            }

            @Override
            public void error(Throwable e) {
            }
        });
        // Runs last, once the adapter and the loader are both in place.
        refreshView.initData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        NewsBean bean = mNewsAdapter.getItem(position);
        // Skips taps on a missing item or one without a link.
        if (bean != null && !TextUtils.isEmpty(bean.getHref())) {
            WebViewActivity.forward(this, bean.getHref());
        }
    }
}
