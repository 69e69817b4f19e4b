/*
 * Shows membership rights as a name plus an optional icon, sizing each cell from the
 * RecyclerView's width and a span count that starts at 4. Subclasses must implement checkDataSize.
 * setData calls it before storing new rows, so a subclass can change the span count to fit the
 * list.
 */
package com.draveno.main.members.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.draveno.common.adapter.base.BaseReclyViewHolder;
import com.draveno.common.adapter.base.BaseRecyclerAdapter;
import com.draveno.common.custom.MyLinearLayout2;
import com.draveno.main.R;
import com.draveno.main.members.bean.RemeberRightsBean;

import java.util.List;

public abstract class RemeberRightsAdapter extends BaseRecyclerAdapter<RemeberRightsBean, BaseReclyViewHolder> {

    private RecyclerView mRecyclerView;
    private int mSpanCount= 4;

    public RemeberRightsAdapter(List<RemeberRightsBean> data, RecyclerView recyclerView) {
        super(data);
        mRecyclerView = recyclerView;

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_recly_remeber_right;
    }


    @Override
    protected void convert(BaseReclyViewHolder holder, RemeberRightsBean item) {
        MyLinearLayout2 view = holder.getView(R.id.container);
        // The width is read each time a row binds; a RecyclerView that has not been laid out yet
        // reports 0.
        view.setTargetWidth(mRecyclerView.getWidth());
        view.setSpanCount(mSpanCount);
        holder.setText(R.id.tv_name, item.getName());
        // Rights without an icon URL skip the image load.
        if(item.getIcon()!=null){
            holder.setImageUrl(item.getIcon(), R.id.img_icon);
        }
    }

    @Override
    public void setData(List<RemeberRightsBean> data) {
        // Running this before super.setData means the new span count is already set when the
        // incoming rows bind.
        checkDataSize(data);
        super.setData(data);
    }

    protected abstract void checkDataSize(List<RemeberRightsBean> data);

    public void setSpanCount(int spanCount) {
        mSpanCount = spanCount;
    }
}
