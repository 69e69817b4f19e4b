/*
 * Share sheet list. The constructor fills the data with five MobBean targets, and their insertion
 * order is the display order. Each row shows the target's icon and its name string. The click
 * wrapper turns the library's row click into a call with the MobBean and its position.
 */
package com.draveno.common.adapter;

import android.content.Context;

import com.draveno.common.R;
import com.draveno.common.adapter.base.BaseReclyViewHolder;
import com.draveno.common.adapter.base.BaseRecyclerAdapter;
import com.draveno.common.mob.MobBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The share targets of the share sheet: WeChat, Moments, QQ, QQ zone and, last, the poster
 * ("pill"). The list may be changed before the adapter is shown.
 */
public class CommonShareAdapter extends BaseRecyclerAdapter<MobBean, BaseReclyViewHolder> {

    public CommonShareAdapter(Context context) {
        super(new ArrayList<MobBean>());
        mData.add(new MobBean("wx", R.string.share_wx, R.drawable.icon_share_wx));
        mData.add(new MobBean("wchat", R.string.share_wchat, R.drawable.icon_share_wchat));
        mData.add(new MobBean("qq", R.string.share_qq, R.drawable.icon_share_qq));
        mData.add(new MobBean("qzone", R.string.share_qzone, R.drawable.icon_share_qzone));
        mData.add(new MobBean("pill", R.string.share_pill, R.drawable.icon_share_pill));
    }

    /**
     * Returns the adapter's own list rather than a copy. Edits made after the list is shown need
     * notifyReclyDataChange to appear.
     */
    public List<MobBean> getList() {
        return mData;
    }

    public void setOnItemClickListener(final com.draveno.common.interfaces.OnItemClickListener<MobBean> onItemClickListener) {
        // Replaces any earlier row-click listener. The given listener receives the item looked up
        // in mData at the clicked position.
        super.setOnItemClickListener((adapter, view, position) -> onItemClickListener.onItemClick(mData.get(position), position));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_share;
    }

    @Override
    protected void convert(BaseReclyViewHolder helper, MobBean item) {
        helper.setImageResouceId(item.getIcon(), R.id.icon);
        // getName holds a string resource id, resolved here through the adapter's context.
        helper.setText(R.id.name, mContext.getString(item.getName()));
    }
}
