/*
 * Shows one review per row. Each row holds the reviewer's avatar, nickname, formatted star text,
 * review body and time, all taken straight from an EvaluateBean.
 */
package com.draveno.detail.evaluate.adapter;

import com.draveno.common.adapter.base.BaseRecyclerAdapter;
import com.draveno.common.adapter.base.BaseReclyViewHolder;
import com.draveno.detail.R;
import com.draveno.detail.evaluate.bean.EvaluateBean;

import java.util.List;

/**
 * 评价列表
 */
public class EvaluateAdapter extends BaseRecyclerAdapter<EvaluateBean, BaseReclyViewHolder> {

    public EvaluateAdapter(List<EvaluateBean> data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_recly_evaluate;
    }

    @Override
    protected void convert(BaseReclyViewHolder helper, EvaluateBean item) {
        helper.setImageUrl(item.getAvatar(), R.id.img_avator);
        helper.setText(R.id.tv_name, item.getUserNiceName());
        // The star string is inserted into the evaluate_star format resource; mContext is the
        // adapter's context from BaseQuickAdapter.
        helper.setText(R.id.tv_star, mContext.getString(R.string.evaluate_star, item.getStar()));
        helper.setText(R.id.tv_content, item.getContent());
        // addtime is shown exactly as the server sent it, with no date formatting.
        helper.setText(R.id.tv_time, item.getAddtime());
    }
}
