/*
 * Binds study-map rows with a single layout showing the name, the lesson count and the completion
 * percentage.
 */
package com.draveno.main.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.draveno.common.adapter.base.BaseReclyViewHolder;
import com.draveno.common.adapter.base.BaseRecyclerAdapter;
import com.draveno.main.R;
import com.draveno.main.bean.StudyMapBean;

import java.util.List;

public class StudyMapAdapter extends BaseRecyclerAdapter<StudyMapBean, BaseReclyViewHolder> {
    public StudyMapAdapter(List<StudyMapBean> studyMapBeans) {
        super(studyMapBeans);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_study_map;
    }

    @Override
    protected void convert(BaseReclyViewHolder helper, StudyMapBean item) {
        helper.setText(R.id.tv_title, item.getName());
        // The count is the size of the lesson list, turned into a string by appending "".
        helper.setText(R.id.tv_class_value, item.getLessonlist().size() + "" );
        helper.setText(R.id.tv_prog, item.getPer() + "%");
        // Progress below 100 percent is shown in red, and full progress in the layout's colour.
        if(item.getPer() < 100){
            TextView tv_prog =  helper.getView(R.id.tv_prog);
            tv_prog.setTextColor(Color.RED);
        }else {
            // Both branches set a colour so a recycled row that was red is reset at 100 percent.
            helper.setTextColor(R.id.tv_prog, ContextCompat.getColor(mContext, R.color.global));
        }
    }
}
