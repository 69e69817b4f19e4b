package com.draveno.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draveno.common.R;
import com.draveno.common.interfaces.OnItemClickListener;
import com.draveno.common.mob.MobBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The share targets of the share sheet: WeChat, Moments, QQ, QQ zone and, last, the poster
 * ("pill"). The list may be changed before the adapter is shown.
 */
public class CommonShareAdapter extends RecyclerView.Adapter<CommonShareAdapter.Vh> {
    private final LayoutInflater mInflater;
    private final List<MobBean> mList = new ArrayList<>();
    private OnItemClickListener<MobBean> mOnItemClickListener;

    public CommonShareAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mList.add(new MobBean("wx", R.string.share_wx, R.drawable.icon_share_wx));
        mList.add(new MobBean("wchat", R.string.share_wchat, R.drawable.icon_share_wchat));
        mList.add(new MobBean("qq", R.string.share_qq, R.drawable.icon_share_qq));
        mList.add(new MobBean("qzone", R.string.share_qzone, R.drawable.icon_share_qzone));
        mList.add(new MobBean("pill", R.string.share_pill, R.drawable.icon_share_pill));
    }

    public List<MobBean> getList() {
        return mList;
    }

    public void setOnItemClickListener(OnItemClickListener<MobBean> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public Vh onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_share, parent, false));
    }

    @Override
    public void onBindViewHolder(Vh holder, int position) {
        MobBean bean = mList.get(position);
        holder.mIcon.setImageResource(bean.getIcon());
        holder.mName.setText(bean.getName());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class Vh extends RecyclerView.ViewHolder {
        final ImageView mIcon;
        final TextView mName;

        Vh(View itemView) {
            super(itemView);
            mIcon = itemView.findViewById(R.id.icon);
            mName = itemView.findViewById(R.id.name);
            itemView.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(mList.get(position), position);
                }
            });
        }
    }
}
