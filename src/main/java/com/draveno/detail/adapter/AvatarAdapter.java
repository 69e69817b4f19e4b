/*
 * Binds a list of SimpleUserBean entries to a row of avatar images. Each item inflates
 * item_recly_avatar and loads only the bean's avatar URL into img_avator.
 */
package com.draveno.detail.adapter;

import com.draveno.common.adapter.base.BaseRecyclerAdapter;
import com.draveno.common.adapter.base.BaseReclyViewHolder;
import com.draveno.common.bean.SimpleUserBean;
import com.draveno.detail.R;

import java.util.List;

/**
 * 一排讲师头像
 */
public class AvatarAdapter extends BaseRecyclerAdapter<SimpleUserBean, BaseReclyViewHolder> {

    public AvatarAdapter(List<SimpleUserBean> data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_recly_avatar;
    }

    @Override
    protected void convert(BaseReclyViewHolder helper, SimpleUserBean item) {
        // Only the avatar is bound, so the row shows no name or other user details.
        helper.setImageUrl(item.getAvatar(), R.id.img_avator);
    }
}
