/*
 * Single-choice title strip for study stage sections, and the same setup as the exam title adapter
 * for StudyStageSectionBean rows.
 */
package com.draveno.main.adapter;

import com.draveno.common.adapter.base.BaseReclyViewHolder;
import com.draveno.common.adapter.radio.RadioAdapter;
import com.draveno.main.R;
import com.draveno.main.bean.StudyStageSectionBean;

import java.util.List;

public class MainCourseSubjectTitleAdapter extends RadioAdapter<StudyStageSectionBean> {
    private int mItemWidth;

    public MainCourseSubjectTitleAdapter(List<StudyStageSectionBean> dataList) {
        super(dataList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_recly_home_title;
    }

    @Override
    protected void convert(BaseReclyViewHolder helper, StudyStageSectionBean item) {
        super.convert(helper, item);
    }

    /**
     * Content and check both use the checkbox, so RadioAdapter treats a tap on it as choosing that
     * section.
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
