/*
 * Shows a two-level practice category report: type 0 rows are PracticeSubject0Bean groups that
 * expand and collapse, and type 1 rows are PracticeSubject1Bean entries with a fixed level-2 icon.
 * The shared click listener reads an Integer position tag from the clicked view and toggles the
 * group at that position. expand and collapse keep a set of the positions they opened, which
 * callers read through getCacheOpenSet. resumeExpand expands rows in bulk without touching that
 * set.
 */
package com.draveno.homework.exam.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.draveno.common.CommonAppContext;
import com.draveno.common.adapter.base.BaseMutiRecyclerAdapter;
import com.draveno.common.adapter.base.BaseReclyViewHolder;
import com.draveno.common.utils.BitmapUtil;
import com.draveno.common.utils.ClickUtil;
import com.draveno.common.utils.ResourceUtil;
import com.draveno.common.utils.ViewUtil;
import com.draveno.homework.R;
import com.draveno.homework.exam.bean.PracticeSubject0Bean;
import com.draveno.homework.exam.bean.PracticeSubject1Bean;

import java.util.HashSet;
import java.util.List;

public class PracticeReportAdapter<T extends MultiItemEntity> extends BaseMutiRecyclerAdapter<T, BaseReclyViewHolder> {

    /**
     * Loaded once in initDrawable. The down arrow is the indicator icon rotated 180 degrees, and
     * the up arrow is the raw icon.
     */
    private Drawable mLevel2Drawable;
    private Drawable mArrowDownDrawable;
    private Drawable mArrowUpDrawable;
    /**
     * Positions are stored as passed in. Expanding a group above them shifts rows without updating
     * the set.
     */
    private HashSet<Integer> mCacheOpenSet = new HashSet<>();
    /**
     * Expects the clicked view to carry its adapter position as an Integer tag; views with no such
     * tag are ignored.
     */
    protected View.OnClickListener mOnClickListener;

    public PracticeReportAdapter(List<T> mArrayDatas) {
        super(mArrayDatas);
        addItemType(0, R.layout.item_practice_report);
        initDrawable();
        mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Integer i = ViewUtil.getTag(v, Integer.class);
                if (i != null) {
                    if (ClickUtil.canClick()) {
                        // The tag counts header rows, so with one header a tag of 3 maps to data
                        // position 2.
                        int pos = i - getHeaderLayoutCount();
                        final MultiItemEntity target = getItem(pos);
                        // Only group rows toggle. Child rows and a null item do nothing.
                        if (target instanceof PracticeSubject0Bean) {
                            if (((PracticeSubject0Bean) target).isExpanded()) {
                                collapse(pos);
                            } else {
                                expand(pos);
                            }
                        }
                    }
                }
            }
        };
    }


    /**
     * Records the position, then expands with animation and notification.
     */
    @Override
    public int expand(int position) {
        if (mCacheOpenSet == null) {
            mCacheOpenSet = new HashSet<>();
        }
        mCacheOpenSet.add(position);
        return super.expand(position, true, true);
    }


    /**
     * Drops the position from the set, then collapses with animation and notification.
     */
    @Override
    public int collapse(int position) {
        if (mCacheOpenSet == null) {
            mCacheOpenSet = new HashSet<>();
        }
        mCacheOpenSet.remove(position);
        return super.collapse(position, true, true);
    }



    @Override
    protected void convert(BaseReclyViewHolder helper, MultiItemEntity item) {
        // Item types other than 0 and 1 get no binding.
        switch (item.getItemType()) {
            case 0:
                convertSubject0(helper, item);
                break;
            case 1:
                convertSubject1(helper, item);
                break;
        }
    }

    /**
     * 初始化图标
     */
    private void initDrawable() {
        // Each null check lets a repeat call keep the drawables already loaded.
        if (mLevel2Drawable == null) {
            mLevel2Drawable = ResourceUtil.getDrawable(R.mipmap.icon_practice_category_level_2, false);
        }
        if (mArrowDownDrawable == null) {
            mArrowDownDrawable = CommonAppContext.sInstance.getDrawable(R.mipmap.icon_practice_category_indicator);
            mArrowDownDrawable = BitmapUtil.getRotateDrawable(mArrowDownDrawable, 180);
        }
        if (mArrowUpDrawable == null) {
            mArrowUpDrawable = CommonAppContext.sInstance.getDrawable(R.mipmap.icon_practice_category_indicator);
        }
    }


    private void convertSubject0(BaseReclyViewHolder helper, MultiItemEntity item) {
        convertCommon(helper, item);
        PracticeSubject0Bean subject0 = (PracticeSubject0Bean) item;
        helper.setText(R.id.title, subject0.getName());
        final ImageView indicator = helper.getView(R.id.indicator);
        // An expanded group shows the up arrow, and a collapsed one shows the down arrow.
        if (subject0.isExpanded()) {
            indicator.setImageDrawable(mArrowUpDrawable);
        } else {
            indicator.setImageDrawable(mArrowDownDrawable);
        }
        helper.setText(R.id.number, subject0.getDes());
    }

    private void convertSubject1(BaseReclyViewHolder helper, MultiItemEntity item) {
        convertCommon(helper, item);
        PracticeSubject1Bean subject1 = (PracticeSubject1Bean) item;
        helper.setText(R.id.title, subject1.getName());
        // Child rows always show the level-2 icon, whatever their state.
        helper.setImageDrawable(R.id.indicator, mLevel2Drawable);
        helper.setText(R.id.number, subject1.getDes());
    }

    /**
     * Empty; runs before each row type's own binding.
     */
    private void convertCommon(BaseReclyViewHolder helper, MultiItemEntity item) {
    }

    /**
     * Expands each index below the row count taken at the start, with no animation or per-row
     * notify. One full refresh follows, and mCacheOpenSet is left unchanged.
     */
    public void resumeExpand() {
        for (int i = 0, size = size(); i < size; i++) {
            super.expand(i, false, false);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live set, so changes made by the caller affect later reads.
     */
    public HashSet<Integer> getCacheOpenSet() {
        return mCacheOpenSet;
    }


    /**
     * Counts data rows only, excluding headers, and gives 0 when the list is null.
     */
    @Override
    public int size() {
        return mData == null ? 0 : mData.size();
    }
}
