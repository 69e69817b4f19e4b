/*
 * Shows single-choice horizontal title tabs on RadioAdapter. One checkbox view serves as both the
 * content view and the check view. Row binding is left entirely to RadioAdapter's convert.
 */
package com.draveno.main.members.adapter;

import com.draveno.common.adapter.base.BaseReclyViewHolder;
import com.draveno.common.adapter.radio.RadioAdapter;
import com.draveno.main.R;
import com.draveno.main.bean.TitleBean;

import java.util.List;

public class RemeberTitleAdapter extends RadioAdapter<TitleBean> {

    private int mItemWidth;

    public RemeberTitleAdapter(List<TitleBean> data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_recly_home_title;
    }

    @Override
    protected void convert(BaseReclyViewHolder holder, TitleBean item) {
        super.convert(holder, item);
    }

    @Override
    public int contentViewId() {
        return R.id.checkbox;
    }

    @Override
    public int checkId() {
        return R.id.checkbox;
    }
}
