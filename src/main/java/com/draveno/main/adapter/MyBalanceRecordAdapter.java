/*
 * Binds balance record rows: the action name, the time added and a result text coloured by the
 * record type.
 */
package com.draveno.main.adapter;

import android.widget.TextView;

import com.draveno.common.adapter.base.BaseReclyViewHolder;
import com.draveno.common.adapter.base.BaseRecyclerAdapter;
import com.draveno.common.utils.ResourceUtil;
import com.draveno.main.R;
import com.draveno.main.bean.BalanceRecordBean;

import java.util.List;

public class MyBalanceRecordAdapter extends BaseRecyclerAdapter<BalanceRecordBean, BaseReclyViewHolder> {

    public MyBalanceRecordAdapter(List<BalanceRecordBean> dataList) {
        super(dataList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_relcy_my_balance;
    }

    @Override
    protected void convert(BaseReclyViewHolder helper, BalanceRecordBean item) {
        helper.setText(R.id.tv_name , item.getActionName());
        helper.setText(R.id.tv_add_time , item.getAdd_time());
        TextView tvResult = helper.getView(R.id.tv_result);
        tvResult.setText(item.getResult());
        // Type 1 gets the global colour and any other type gets red; both branches set a colour,
        // so a recycled row never keeps the previous row's colour.
        if(item.getType() == 1){
            tvResult.setTextColor(ResourceUtil.getColor(R.color.global));
        }else {
            tvResult.setTextColor(ResourceUtil.getColor(R.color.red));
        }
    }


}
