/*
 * Shows a two-level collapsible list of practice categories, each row with a done/target counter
 * and a five-star score, and remembers which rows were opened. expand(int) and collapse(int)
 * record the position in mCacheOpenSet, then call this class's own three-argument versions, which
 * insert or remove children in mData directly and refresh the whole list. Nested rows keep their
 * expanded flag when a parent closes, so recursiveExpand reopens them the next time the parent
 * opens. resumeExpand replays the cached positions.
 */
package com.draveno.main.practice.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.draveno.common.CommonAppContext;
import com.draveno.common.adapter.base.BaseMutiRecyclerAdapter;
import com.draveno.common.adapter.base.BaseReclyViewHolder;
import com.draveno.common.utils.BitmapUtil;
import com.draveno.common.utils.DpUtil;
import com.draveno.common.utils.ResourceUtil;
import com.draveno.common.utils.StringUtil;
import com.draveno.detail.widet.RatingStar;
import com.draveno.main.R;
import com.draveno.main.practice.bean.PracticeCategory0Bean;
import com.draveno.main.practice.bean.PracticeCategory1Bean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class PracticeCategoryAdapter<T extends MultiItemEntity> extends BaseMutiRecyclerAdapter<T, BaseReclyViewHolder> {

    private Bitmap mStarNormalBitmap;//不显示的五角星
    private Bitmap mStarFocusBitmap;//显示的五角星
    private Drawable mArrowDownDrawable;//箭头
    private Drawable mArrowUpDrawable;//箭头
    private Drawable mLevel2Drawable;//箭头



    public PracticeCategoryAdapter(List<T> data) {
        super(data);
        // Both item types share one layout; convert tells them apart by item type.
        addItemType(0, R.layout.item_practice_category_0);
        addItemType(1, R.layout.item_practice_category_0);
        initDrawable();
    }

    @Override
    public int expand(int position) {
        if (mCacheOpenSet == null) {
            mCacheOpenSet = new HashSet<>();
        }
        mCacheOpenSet.add(position);
        // Goes to the override below with animate false, so the list is refreshed as a whole
        // rather than with insert animations.
        return expand(position, false, true);
    }

    @Override
    public int collapse(int position) {
        if (mCacheOpenSet == null) {
            mCacheOpenSet = new HashSet<>();
        }
        // HashSet has only remove(Object), so the int is boxed and the stored value is removed,
        // not an index.
        mCacheOpenSet.remove(position);
        return collapse(position, false, true);
    }


    /**
     * Called after a list of children has been inserted at position; it inserts the children of
     * any of those rows that are already expanded, and returns the list size plus every row added
     * below it. It walks from the last child back to the first so that insertions never shift the
     * indices of earlier children. Example: three children at 5..7 start with position 7; if the
     * child at 6 is expanded with two rows, they go in at 7..8 and the count is 3 + 2 = 5.
     */
    private int recursiveExpand(int position, List list) {
        int count = list.size();
        position += list.size() - 1;
        for (int i = list.size() - 1; i >= 0; i--, position--) {
            if (!(list.get(i) instanceof IExpandable)) {
                continue;
            }

            IExpandable item = (IExpandable) list.get(i);
            if (item.isExpanded() && hasSubItems(item)) {
                List subList = item.getSubItems();
                mData.addAll(position + 1, subList);
                int subItemCount = recursiveExpand(position + 1, subList);
                count += subItemCount;
            }
        }
        return count;
    }

    @Override
    public int expand(int position, boolean animate, boolean notify) {
        // Callers pass adapter positions; removing the header count gives the mData index, and it
        // is added back for notifications.
        position -= getHeaderLayoutCount();
        IExpandable expandable = getExpandableItem(position);
        if (expandable == null) {
            return 0;
        }

        int subItemCount = 0;
        // A row without children is only flagged and redrawn so its arrow flips, and nothing is
        // inserted.
        if (!hasSubItems(expandable)) {
            expandable.setExpanded(true);
            notifyItemChanged(position + getHeaderLayoutCount());
            return 0;
        }

        // An already expanded row inserts nothing and reports 0, so a repeated call does not
        // duplicate its children.
        if (!expandable.isExpanded()) {
            List subList = expandable.getSubItems();
            mData.addAll(position + 1, subList);
            subItemCount += recursiveExpand(position + 1, subList);
            expandable.setExpanded(true);
        }

        int parentPos = position + getHeaderLayoutCount();
        if (notify) {
            if (animate) {
                notifyItemChanged(parentPos);
                notifyItemRangeInserted(parentPos + 1, subItemCount);
            } else {
                notifyDataSetChanged();
            }
        }
        return subItemCount;
    }


    private IExpandable getExpandableItem(int position) {
        MultiItemEntity entity = getItem(position);
        if (isExpandable(entity)) {
            return (IExpandable) entity;
        }
        return null;
    }

    /**
     * Gathers every row after position up to the next IExpandable whose level is at most this
     * row's level, then removes them. Rows that are not IExpandable never stop the scan. Example:
     * a level-0 row at 2, level-1 rows at 3 and 4, and a level-0 row at 5 give a count of 2.
     * Descendants keep their expanded flag, which lets recursiveExpand restore them later.
     */
    private int recursiveCollapse(int position) {
        int count = 0;
        MultiItemEntity entity = getItem(position);
        if (entity == null) {
            return count;
        }

        if (!isExpandable(entity)) {
            return count;
        }
        IExpandable item = (IExpandable) entity;
        if (!item.isExpanded()) {
            return count;
        }

        // 移除当前项之后、直到同级或更高级项之前的所有子项
        List<MultiItemEntity> list = new ArrayList<>();
        int curLevel = item.getLevel();

        int size = mData.size();
        for (int i = position + 1; i < size; i++) {
            MultiItemEntity entity1 = mData.get(i);
            if (entity1 instanceof IExpandable) {
                IExpandable expandableItem = (IExpandable) entity1;
                if (expandableItem.getLevel() <= curLevel) {
                    break;
                }
            }
            list.add(entity1);
        }
        mData.removeAll(list);
        count = list.size();
        return count;
    }

    @Override
    public int collapse(int position, boolean animate, boolean notify) {
        position -= getHeaderLayoutCount();
        IExpandable expandable = getExpandableItem(position);
        if (expandable == null) {
            return 0;
        }


        // recursiveCollapse returns early unless the row is expanded, so it must run before the
        // flag is cleared; the reverse order would remove nothing.
        int subItemCount = recursiveCollapse(position);
        expandable.setExpanded(false);

        int parentPos = position + getHeaderLayoutCount();
        if (notify) {
            if (animate) {
                notifyItemChanged(parentPos);
                notifyItemRangeRemoved(parentPos + 1, subItemCount);
            } else {
                notifyDataSetChanged();
            }
        }
        return subItemCount;
    }


    @Override
    protected void convert(BaseReclyViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case 0:
                convertCategory0(helper, item);
                break;
            case 1:
                convertCategory1(helper, item);
                break;

        }
    }




    /**
     * Stars are scaled to 12dp squares, and the down arrow is the indicator image rotated 180
     * degrees.
     */
    private void initDrawable() {
        if (mLevel2Drawable == null) {
            mLevel2Drawable = ResourceUtil.getDrawable(R.mipmap.icon_practice_category_level_2, false);
        }
        int starSize = DpUtil.dp2px(12);
        if (mStarNormalBitmap == null) {
            mStarNormalBitmap = BitmapUtil.thumbImageWithMatrix(CommonAppContext.sInstance.getResources(), R.mipmap.icon_practice_category_star_unselect, starSize, starSize);
        }
        if (mStarFocusBitmap == null) {
            mStarFocusBitmap = BitmapUtil.thumbImageWithMatrix(CommonAppContext.sInstance.getResources(), R.mipmap.icon_practice_category_star_select, starSize, starSize);
        }
        if (mArrowDownDrawable == null) {
            mArrowDownDrawable = BitmapUtil.getRotateDrawable(CommonAppContext.sInstance.getDrawable(R.mipmap.icon_practice_category_indicator), 180F);
        }
        if (mArrowUpDrawable == null) {
            mArrowUpDrawable = CommonAppContext.sInstance.getDrawable(R.mipmap.icon_practice_category_indicator);
        }
    }


    /**
     * convertCommon stores each row's star view here, and the type-specific binder sets its score
     * right after, so convertCommon has to run first in every bind.
     */
    RatingStar ratingStar;

    private void convertCommon(BaseReclyViewHolder helper, MultiItemEntity item) {
        ratingStar = helper.getView(R.id.rating_star);
        ratingStar.setFocusImg(mStarFocusBitmap);
        ratingStar.setNormalImg(mStarNormalBitmap);
        ratingStar.setEnableSelect(false);
        ratingStar.setPosition(5);
        ratingStar.setMarginLeft(0);
        ratingStar.setMarginRight(0);
        ratingStar.setMarginTop(0);
        ratingStar.setMarginBottom(0);
        ratingStar.setSpace(DpUtil.dp2px(10));
        ratingStar.setNumber(5);
        // The inherited mOnClickListener is set on the indicator area of rows of both types.
        helper.setOnChildClickListner(R.id.indicator_container, mOnClickListener);
    }

    private void convertCategory0(BaseReclyViewHolder helper, MultiItemEntity item) {
        convertCommon(helper, item);
        PracticeCategory0Bean bean = (PracticeCategory0Bean) item;


        String nums_did = bean.getNums_did();

        String nums_obj = bean.getNums_obj();

        //完成情况
        helper.setText(R.id.num, nums_did + "/" + nums_obj);
        //标题
        helper.setText(R.id.title, bean.getName());


        // Stars equal floor(done / target * 5): for example, 3 of 10 gives 1.5, which becomes 1
        // star. Non-numeric counts, or a zero in either count, give no stars.
        if (StringUtil.isInt(nums_did) && StringUtil.isInt(nums_obj)) {
            //星星评分
            if (Integer.parseInt(nums_obj) > 0 && Integer.parseInt(nums_did) > 0) {
                ratingStar.setPosition((int) ((Integer.parseInt(nums_did) / (float) Integer.parseInt(nums_obj)) * 5));
            } else {
                ratingStar.setPosition(0);
            }
        } else {
            ratingStar.setPosition(0);
        }

        //箭头
        ImageView imageView = helper.getView(R.id.indicator);
        // The arrow points up while the row is open and down while it is closed.
        if (bean.isExpanded()) {
            imageView.setImageDrawable(mArrowUpDrawable);
        } else {
            imageView.setImageDrawable(mArrowDownDrawable);
        }

        if (!bean.getLastid().equals("0")) {
            helper.setVisible(R.id.continue_last_time, true);
        } else {
            helper.setVisible(R.id.continue_last_time, false);
        }

    }

    /**
     * Uses the same counter and star logic as type 0, but the indicator is a fixed level-2 icon
     * that does not show expansion.
     */
    private void convertCategory1(BaseReclyViewHolder helper, MultiItemEntity item) {
        convertCommon(helper, item);
        PracticeCategory1Bean bean = (PracticeCategory1Bean) item;

        String nums_did = bean.getNums_did();
        String nums_obj = bean.getNums_obj();
        helper.setText(R.id.title, bean.getName());



        //题量
        helper.setText(R.id.num, nums_did + "/" + nums_obj);

        if (StringUtil.isInt(nums_did) && StringUtil.isInt(nums_obj)) {
            //星星评分
            if (Integer.parseInt(nums_obj) > 0 && Integer.parseInt(nums_did) > 0) {
                ratingStar.setPosition((int) ((Integer.parseInt(nums_did) / (float) Integer.parseInt(nums_obj)) * 5));
            } else {
                ratingStar.setPosition(0);
            }
        } else {
            ratingStar.setPosition(0);
        }
        //箭头
        helper.setImageDrawable(R.id.indicator, mLevel2Drawable);


        if (!bean.getLastid().equals("0")) {
            helper.setVisible(R.id.continue_last_time, true);
        } else {
            helper.setVisible(R.id.continue_last_time, false);
        }

    }

    private HashSet<Integer> mCacheOpenSet = new HashSet<>();

    /**
     * Visits indices 1 through size() inclusive and rereads size() on each pass, so rows inserted
     * by earlier expansions extend the loop. Each cached index is expanded without notifying, and
     * one refresh follows.
     */
    public void resumeExpand() {
        for (int i = 1; i <= size(); i++) {

            if (mCacheOpenSet.contains(i)) {
                expand(i, false, false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live set, so a caller's changes affect later resumeExpand calls.
     */
    public HashSet<Integer> getCacheOpenSet() {
        return mCacheOpenSet;
    }

    @Override
    public int size() {
        return mData == null ? 0 : mData.size();
    }
}
