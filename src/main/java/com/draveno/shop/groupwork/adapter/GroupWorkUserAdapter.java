/*
 * Binds group members into a multi-type recycler list. Type 0 uses its own layout, and types 1 and
 * 2 share a second layout. Types 0 and 1 load the member's avatar URL, while type 2 shows a fixed
 * empty-avatar drawable. Item width depends on how many entries the list holds.
 */
package com.draveno.shop.groupwork.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.draveno.common.CommonAppConfig;
import com.draveno.common.adapter.base.BaseMutiRecyclerAdapter;
import com.draveno.common.adapter.base.BaseReclyViewHolder;
import com.draveno.common.utils.ListUtil;
import com.draveno.shop.R;
import com.draveno.shop.groupwork.bean.GroupWorkUserBean;

import java.util.List;

public class GroupWorkUserAdapter extends BaseMutiRecyclerAdapter<GroupWorkUserBean, BaseReclyViewHolder> {

    private int mItemWidth;

    public GroupWorkUserAdapter(List<GroupWorkUserBean> data) {
        super(data);
        addItemType(0, R.layout.item_recly_group_wor_user);
        addItemType(1, R.layout.item_recly_group_wor_user2);
        addItemType(2, R.layout.item_recly_group_wor_user2);
        // Computed once per adapter, so a 1080-pixel-wide window gives 216 pixels per item.
        mItemWidth = CommonAppConfig.getWindowWidth() / 5;
    }

    @Override
    protected void convert(BaseReclyViewHolder holder, GroupWorkUserBean groupWorkUserBean) {

        View container = holder.getView(R.id.container);
        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        // Two or more entries each take a fifth of the window width; a single entry fills the row.
        if (ListUtil.size(mData) > 1) {
            layoutParams.width = mItemWidth;
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        int itemViewType = holder.getItemViewType();
        switch (itemViewType) {
            // Case 1 falls through into case 0, so both types load the member's avatar URL.
            case 1:

            case 0: {
                holder.setImageUrl(groupWorkUserBean.getAvatar(), R.id.img_avatar);
            }
            break;
            case 2: {
                holder.setImageDrawable(R.drawable.icon_group_work_empty_avatar, R.id.img_avatar);
            }
            break;
            default:
                break;
        }
    }


}
