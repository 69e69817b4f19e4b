/*
 * Binds each NewsBean to item_recly_news. convert loads thumb into img_thumb and puts title and
 * addtime into their text views. NewsActivity creates it with a null list and lets the refresh
 * view supply the data.
 */
package com.draveno.main.news.adapter;

import com.draveno.common.adapter.base.BaseReclyViewHolder;
import com.draveno.common.adapter.base.BaseRecyclerAdapter;
import com.draveno.main.R;
import com.draveno.main.news.bean.NewsBean;

import java.util.List;

/**
 * 资讯列表：图片、标题、时间
 */
public class NewsAdapter extends BaseRecyclerAdapter<NewsBean, BaseReclyViewHolder> {
    public NewsAdapter(List<NewsBean> data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_recly_news;
    }

    @Override
    protected void convert(BaseReclyViewHolder helper, NewsBean item) {
        helper.setImageUrl(item.getThumb(), R.id.img_thumb);
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_time, item.getAddtime());
    }
}
