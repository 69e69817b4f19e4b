/*
 * Draws ranking rows: a position counted from 1, the user's nickname, the score, and an avatar
 * loaded from a URL. Both item types share one layout and differ only in how the score is written.
 */
package com.draveno.main.view.proxy.listdata;

import com.draveno.common.adapter.base.BaseReclyViewHolder;
import com.draveno.main.R;

import java.util.List;

public class TopListAdapter extends ListAdapter<TopListBean.TopList> {
    public TopListAdapter() {
        this(null);
    }

    public TopListAdapter(List<TopListBean.TopList> data) {
        super(data);
        addItemType(1, R.layout.item_top_list);
        addItemType(0, R.layout.item_top_list);
    }


    @Override
    protected void convert(BaseReclyViewHolder helper, TopListBean.TopList item) {
        // getPosition counts from 0, so the first row shows 1.
        helper.setText(R.id.tv_index, "" + (helper.getPosition() + 1))
                .setText(R.id.tv_title, item.getUser_nickname());
        // Type 1 shows the bare score; any other type appends a fixed suffix to it.
        if (item.getItemType() == 1) {
            helper.setText(R.id.tv_data, "" + item.getScore());
        } else {
            helper.setText(R.id.tv_data, item.getScore() + "积分");
        }
        helper.setImageUrl(item.getAvatar(), R.id.img_avatar);
    }
}
