/*
 * Builds each row of the personal-center list for a PoolLinearListView. getView inflates
 * item_main_center_list only when no pooled row is handed in, then fills the icon, name and data
 * from the UserItemBean at that position.
 */
package com.draveno.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draveno.common.bean.UserItemBean;
import com.draveno.common.glide.ImgLoader;
import com.draveno.inside.widet.linear.ViewGroupLayoutBaseAdapter;
import com.draveno.main.R;

import java.util.List;

/**
 * 个人中心的功能列表：图标、名称，右边是该项的数据（积分、点赞次数）
 */
public class MainCenterItemAdapter extends ViewGroupLayoutBaseAdapter<UserItemBean> {

    public MainCenterItemAdapter(List<UserItemBean> data) {
        super(data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A reused row still holds its old item's values, so every field below is set again and
        // not only after inflating.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_center_list, parent, false);
        }
        UserItemBean item = getItem(position);
        ImgLoader.display(parent.getContext(), item.getThumb(), convertView.findViewById(R.id.img_thumb));
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(item.getName());
        ((TextView) convertView.findViewById(R.id.tv_data)).setText(item.getData());
        return convertView;
    }
}
