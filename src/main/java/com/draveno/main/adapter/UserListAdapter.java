/*
 * Binds each UserBean's avatar and name into a row of the item_recly_search_teacher layout; it
 * sets no click listeners of its own.
 */
package com.draveno.main.adapter;

import com.draveno.common.adapter.base.BaseReclyViewHolder;
import com.draveno.common.adapter.base.BaseRecyclerAdapter;
import com.draveno.common.bean.UserBean;
import com.draveno.main.R;

import java.util.List;

/**
 * A plain list of users: avatar and name (related teachers, a teacher's students).
 */
public class UserListAdapter extends BaseRecyclerAdapter<UserBean, BaseReclyViewHolder> {

    public UserListAdapter(List<UserBean> data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        // Only the img_avator and tv_name views of this layout are filled.
        return R.layout.item_recly_search_teacher;
    }

    @Override
    protected void convert(BaseReclyViewHolder helper, UserBean item) {
        helper.setImageUrl(item.getAvatar(), R.id.img_avator);
        helper.setText(R.id.tv_name, item.getUserNiceName());
    }
}
