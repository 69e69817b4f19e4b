/*
 * Shows the home page subjects as a row of tiles, each with a name and a thumbnail loaded from a
 * URL. All tiles share one width, worked out once from the window width.
 */
package com.draveno.main.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.draveno.common.CommonAppConfig;
import com.draveno.common.adapter.base.BaseReclyViewHolder;
import com.draveno.common.adapter.base.BaseRecyclerAdapter;
import com.draveno.common.utils.DpUtil;
import com.draveno.main.R;
import com.draveno.main.bean.SubjectBean;

import java.util.List;

public class HomeSubjectAdapter extends BaseRecyclerAdapter<SubjectBean, BaseReclyViewHolder> {
    private int mItemSize;

    public HomeSubjectAdapter(List<SubjectBean> dataList) {
        super(dataList);
        // Gives a quarter of the window width minus a margin; for example, a window width of 1080
        // and dp2px(20) returning 60 gives 270 - 60 = 210.
        mItemSize = CommonAppConfig.getWindowWidth() / 4 - DpUtil.dp2px(20);

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_main_home_subject;
    }

    @Override
    protected void convert(BaseReclyViewHolder helper, SubjectBean item) {
        View view = helper.getView(R.id.item);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The width is written on every bind, so a recycled tile always gets the shared size.
        layoutParams.width = mItemSize;
        helper.setText(R.id.name, item.getName());
        helper.setImageUrl(item.getThumb(), R.id.thumb);
    }

}
