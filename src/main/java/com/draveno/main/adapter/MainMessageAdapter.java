/*
 * Binds each MainHeadMessageBean to an item_recly_main_message row: its icon resource, its title,
 * its latest content and an unread dot.
 */
package com.draveno.main.adapter;

import com.draveno.common.adapter.base.BaseReclyViewHolder;
import com.draveno.common.adapter.base.BaseRecyclerAdapter;
import com.draveno.main.R;
import com.draveno.main.bean.MainHeadMessageBean;

import java.util.List;

/**
 * 消息页的几类消息：图标、标题、最新一条的内容，未读时的红点
 */
public class MainMessageAdapter extends BaseRecyclerAdapter<MainHeadMessageBean, BaseReclyViewHolder> {
    public MainMessageAdapter(List<MainHeadMessageBean> dataList) {
        super(dataList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_recly_main_message;
    }

    @Override
    protected void convert(BaseReclyViewHolder helper, MainHeadMessageBean item) {
        helper.setImageResouceId(item.getIconId(), R.id.img_icon);
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content, item.getContent());
        // The dot follows isUnread on each bind, so a reused row loses a dot left over from its
        // earlier item.
        helper.setVisible(R.id.v_red_point, item.isUnread());
    }
}
