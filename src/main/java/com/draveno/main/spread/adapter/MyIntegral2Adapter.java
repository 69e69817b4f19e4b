/*
 * Binds integral record rows into two layouts chosen by item type, and shows study time records
 * differently from other records. The constructor maps type 1 to the detail layout and type 0 to
 * the list layout. convert then fills the views for whichever type the bean reports.
 */
package com.draveno.main.spread.adapter;

import android.widget.TextView;

import com.draveno.common.adapter.base.BaseMutiRecyclerAdapter;
import com.draveno.common.adapter.base.BaseReclyViewHolder;
import com.draveno.common.utils.ResourceUtil;
import com.draveno.main.R;
import com.draveno.main.spread.bean.IntegralRecordBean;
import com.draveno.main.spread.bean.StudyTimeBean;

import java.util.List;

public class MyIntegral2Adapter extends BaseMutiRecyclerAdapter<IntegralRecordBean, BaseReclyViewHolder> {
    public MyIntegral2Adapter(List<IntegralRecordBean> datas) {
        super(datas);
        addItemType(1, R.layout.item_recly_commission_detail_normal);
        addItemType(0, R.layout.item_recly_commission_detail_normal_list);
    }

    @Override
    protected void convert(BaseReclyViewHolder holder, IntegralRecordBean bean) {
        // A type other than 0 or 1 matches no case, so none of its views are set here.
        switch (bean.getItemType()) {
            case 0:
                // StudyTimeBean is a subtype of IntegralRecordBean, so the cast is guarded by
                // instanceof. Study rows show their length after a cumulative study hours prefix;
                // other rows show getResult.
                if (bean instanceof StudyTimeBean) {
                    holder.setText(R.id.tv_name, bean.getDate());
                    TextView tvResult = holder.getView(R.id.tv_result);
                    tvResult.setText("累计学时 " + ((StudyTimeBean) bean).getLength_t());
                    tvResult.setTextColor(ResourceUtil.getColor(R.color.global));
                } else {
                    holder.setText(R.id.tv_name, bean.getDate());
                    TextView tvResult = holder.getView(R.id.tv_result);
                    tvResult.setText(bean.getResult());
                    tvResult.setTextColor(ResourceUtil.getColor(R.color.global));
                }
                break;
            case 1:
                // Detail rows show content and a time: the start time for study records and the
                // add time otherwise, with a "studied" prefix on the length.
                if (bean instanceof StudyTimeBean) {
                    holder.setText(R.id.tv_name, bean.getContent());
                    holder.setText(R.id.tv_add_time, ((StudyTimeBean) bean).getStart_time());
                    TextView tvResult = holder.getView(R.id.tv_result);
                    tvResult.setText("已学习" + ((StudyTimeBean) bean).getLength_t());
                    tvResult.setTextColor(ResourceUtil.getColor(R.color.global));
                } else {
                    holder.setText(R.id.tv_name, bean.getContent());
                    holder.setText(R.id.tv_add_time, bean.getAddtime());
                    TextView tvResult = holder.getView(R.id.tv_result);
                    tvResult.setText(bean.getResult());
                    tvResult.setTextColor(ResourceUtil.getColor(R.color.global));
                }
                // The part name is set for every type 1 row after the branch, whatever the bean's
                // class.
                holder.setText(R.id.tv_part_name, bean.getPartname());
                break;
        }
    }
}
