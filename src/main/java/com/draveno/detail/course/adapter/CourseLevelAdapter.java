/*
 * Lists a course's lessons as rows of a multi-type adapter with one registered type, 1, which is
 * the value CourseLevel1Bean.getItemType returns. Taps on lesson rows are forwarded with their
 * position to OnChildItemClickLisnter. The mIsBuy flag, set through setBuy, decides the lock label
 * on each row when it is bound.
 */
package com.draveno.detail.course.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.draveno.common.adapter.base.BaseMutiRecyclerAdapter;
import com.draveno.common.adapter.base.BaseReclyViewHolder;
import com.draveno.detail.R;
import com.draveno.detail.course.bean.CourseLevel1Bean;

import java.util.List;

/**
 * 课程目录：课时（CourseLevel1Bean）一行一个，未购买时标出
 */
public class CourseLevelAdapter extends BaseMutiRecyclerAdapter<MultiItemEntity, BaseReclyViewHolder> {
    private boolean mIsBuy;
    private OnChildItemClickLisnter mOnChildItemClickLisnter;

    public CourseLevelAdapter(List<MultiItemEntity> data) {
        super(data);
        // Type 1 must match CourseLevel1Bean.getItemType, or lessons would have no layout.
        addItemType(1, R.layout.item_recly_course_level1);
        setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MultiItemEntity item = getItem(position);
                // Taps on items of any other type, or taps made while no listener is set, are
                // ignored.
                if (item instanceof CourseLevel1Bean && mOnChildItemClickLisnter != null) {
                    mOnChildItemClickLisnter.onItemClick((CourseLevel1Bean) item, position);
                }
            }
        });
    }

    @Override
    protected void convert(BaseReclyViewHolder helper, MultiItemEntity item) {
        if (item instanceof CourseLevel1Bean) {
            CourseLevel1Bean bean = (CourseLevel1Bean) item;
            helper.setText(R.id.tv_title, bean.getName());
            helper.setText(R.id.tv_time, bean.getVideotime());
            // The lock label follows the inverse of mIsBuy, read at bind time.
            // CourseCatalogueViewProxy sets the flag in getData before the rows are loaded.
            helper.setGone(R.id.tv_lock, !mIsBuy);
        }
    }

    /**
     * Does not redraw the list; the new value takes effect when rows are next bound.
     */
    public void setBuy(boolean buy) {
        mIsBuy = buy;
    }

    /**
     * 刷新后重新展开可展开的行
     */
    public void resumeExpand() {
        // Called after each load so that expandable rows open again.
        expandAll();
    }

    public void setOnChildItemClickLisnter(OnChildItemClickLisnter onChildItemClickLisnter) {
        mOnChildItemClickLisnter = onChildItemClickLisnter;
    }

    public interface OnChildItemClickLisnter {
        void onItemClick(CourseLevel1Bean lesson, int position);
    }
}
