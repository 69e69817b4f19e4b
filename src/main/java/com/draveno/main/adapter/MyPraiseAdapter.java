/*
 * Binds "my praise" rows with an icon loaded from a URL, a name and a count.
 */
package com.draveno.main.adapter;

import com.draveno.common.adapter.base.BaseReclyViewHolder;
import com.draveno.common.adapter.base.BaseRecyclerAdapter;
import com.draveno.main.R;
import com.draveno.main.bean.PraiseBean;

import java.util.List;

public class MyPraiseAdapter extends BaseRecyclerAdapter<PraiseBean, BaseReclyViewHolder> {

    public MyPraiseAdapter(List<PraiseBean> dataList) {
        super(dataList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_recly_list_my_praise;
    }

    @Override
    protected void convert(BaseReclyViewHolder helper, PraiseBean item) {
        helper.setImageUrl(item.getIcon() , R.id.img_icon);
        helper.setText(R.id.tv_title, item.getName());
        // The count is shown with an "x" prefix; for example, a num of 3 is shown as "x3".
        helper.setText(R.id.tv_num , "x"+item.getNum());
    }
}
