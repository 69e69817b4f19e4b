/*
 * Binds work type subject rows into a single layout, showing each subject's name and a selection
 * icon.
 */
package com.draveno.main.spread.adapter;

import com.draveno.common.adapter.base.BaseReclyViewHolder;
import com.draveno.common.adapter.base.BaseRecyclerAdapter;
import com.draveno.main.R;
import com.draveno.main.bean.SubjectBean;

import java.util.List;

public class WorkTypeListAdapter extends BaseRecyclerAdapter<SubjectBean, BaseReclyViewHolder> {
    public WorkTypeListAdapter(List<SubjectBean> data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_recly_work_type;
    }

    @Override
    protected void convert(BaseReclyViewHolder helper, SubjectBean item) {
        helper.setText(R.id.tv_name, item.getName());
        // The icon is set on every bind from isChecked, so a recycled row shows the yes or no
        // image of its current item.
        helper.setImageResouceId(item.isChecked() ? R.mipmap.icon_select_yes : R.mipmap.icon_select_no, R.id.img_select);
    }
}
