/*
 * Adapter for the exam subject title strip: a single-choice list in which each row is one
 * ExamTitleBean. It reuses the home title row layout and lets RadioAdapter do all of the binding.
 */
package com.draveno.main.adapter;

import com.draveno.common.adapter.base.BaseReclyViewHolder;
import com.draveno.common.adapter.radio.RadioAdapter;
import com.draveno.homework.exam.bean.ExamTitleBean;
import com.draveno.main.R;

import java.util.List;

public class ExamSubjectTitleAdapter extends RadioAdapter<ExamTitleBean> {
    private int mItemWidth;

    public ExamSubjectTitleAdapter(List<ExamTitleBean> dataList) {
        super(dataList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_recly_home_title;
    }

    @Override
    protected void convert(BaseReclyViewHolder helper, ExamTitleBean item) {
        super.convert(helper, item);
    }

    /**
     * The same checkbox view is both the row content and the checked view, so tapping the checkbox
     * is what changes the selection.
     */
    @Override
    public int contentViewId() {
        return R.id.checkbox;
    }

    @Override
    public int checkId() {
        return R.id.checkbox;
    }

}
