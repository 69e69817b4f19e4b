/*
 * Shows open groups with a countdown, built on TimeAdapter. The base convert fills the time view
 * named by getTimeViewId, formatted by the parser from getTimeParser. This class adds the
 * organiser's name, the avatar, the group title and the click on the join button. When an item's
 * time runs out, the base calls notifyTimeOver with the iterator it is walking.
 */
package com.draveno.shop.groupwork.adapter;

import com.draveno.common.adapter.TimeAdapter;
import com.draveno.common.adapter.base.BaseReclyViewHolder;
import com.draveno.common.utils.Parser;
import com.draveno.shop.R;
import com.draveno.shop.groupwork.bean.GroupworkBean;

import java.util.Iterator;
import java.util.List;

public class GroupworkAdapter extends TimeAdapter<GroupworkBean> {
    public GroupworkAdapter(List<GroupworkBean> data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_relcy_group_work;
    }

    @Override
    protected void convert(BaseReclyViewHolder holder, GroupworkBean groupworkBean) {
        super.convert(holder, groupworkBean);
        holder.setText(R.id.tv_user_name, groupworkBean.getGroupUserName());
        holder.setImageUrl(groupworkBean.getGroupUserAvatar(), R.id.img_avatar);
        holder.setText(R.id.tv_group_title, groupworkBean.getGroupTitle());
        // The join button click goes to mOnClickListener from the base class, which lets the
        // hosting screen handle it as an item child click.
        holder.setOnChildClickListner(R.id.btn_group_work, mOnClickListener);
    }

    @Override
    protected void notifyTimeOver(Iterator<GroupworkBean> iterator, Integer removeIndex) {
        // Removes the entry through the given iterator so the base's iteration stays valid, then
        // redraws the whole list.
        iterator.remove();
        notifyDataSetChanged();
    }

    @Override
    protected Parser getTimeParser() {
        Parser parser = new Parser();
        // The countdown text is prefixed with the "剩余:" label and a tab, and the Chinese model
        // formats the remaining time.
        parser.setBeforeString("剩余:\t");
        parser.setModel(Parser.MODEL_CHINESE);
        return parser;
    }

    @Override
    public int getTimeViewId() {
        return R.id.tv_time;
    }
}
