/*
 * Binds the personal center's "my study" items with a remote thumbnail, a name and a count badge,
 * using the same row layout as the function grid.
 */
package com.draveno.main.adapter;

import android.widget.TextView;

import com.draveno.common.adapter.base.BaseReclyViewHolder;
import com.draveno.common.adapter.base.BaseRecyclerAdapter;
import com.draveno.common.bean.UserItemBean;
import com.draveno.inside.busniess.ui.UIFactory;
import com.draveno.main.R;

import java.util.List;

/**
 * 我的学习数据
 */
public class MainCenterStudyAdapter extends BaseRecyclerAdapter<UserItemBean, BaseReclyViewHolder> {
    public MainCenterStudyAdapter(List<UserItemBean> dataList) {
        super(dataList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_recly_main_center_study;
    }

    @Override
    protected void convert(BaseReclyViewHolder helper, UserItemBean item) {
        // The image comes from a URL, unlike the function grid, which uses a local resource id.
        helper.setImageUrl(item.getThumb(), R.id.img_thumb);
        helper.setText(R.id.tv_name, item.getName());
        TextView tvPoint = helper.getView(R.id.tv_point);
        UIFactory.setTextCount(tvPoint, item.getNums());
    }
}
