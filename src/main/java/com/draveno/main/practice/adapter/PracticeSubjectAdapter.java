/*
 * Shows a two-level collapsible list of subjects, each row with a question count. expand(int) and
 * collapse(int) keep mCacheOpenSet current and then use the base adapter's three-argument versions
 * with a full refresh. This class declares its own mOnClickListener, which toggles top-level rows
 * when their indicator area is tapped. resumeExpand expands every row in the list without reading
 * the cache.
 */
package com.draveno.main.practice.adapter;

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
import com.draveno.common.utils.WordUtil;
import com.draveno.main.R;
import com.draveno.main.practice.bean.PracticeSubject0Bean;
import com.draveno.main.practice.bean.PracticeSubject1Bean;

import java.util.HashSet;
import java.util.List;

public class PracticeSubjectAdapter<T extends MultiItemEntity> extends BaseMutiRecyclerAdapter<T, BaseReclyViewHolder> {

    private Drawable mArrowDownDrawable;//箭头
    private Drawable mArrowUpDrawable;//箭头
    private Drawable mLevel2Drawable;//箭头

    public PracticeSubjectAdapter(List<T> data) {
        super(data);
        // Both item types share one layout; convert picks the binder by item type.
        addItemType(0, R.layout.item_practice_subject);
        addItemType(1, R.layout.item_practice_subject);
        initDrawable();
    }

    @Override
    public int expand(int position) {
        if (mCacheOpenSet == null) {
            mCacheOpenSet = new HashSet<>();
        }
        mCacheOpenSet.add(position);
        return super.expand(position, false, true);
    }

    @Override
    public int collapse(int position) {
        if (mCacheOpenSet == null) {
            mCacheOpenSet = new HashSet<>();
        }
        // HashSet has only remove(Object), so the int is boxed and the stored value is removed,
        // not an index.
        mCacheOpenSet.remove(position);
        return super.collapse(position, false, true);
    }


    @Override
    protected void convert(BaseReclyViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case 0:
                convertSubject0(helper, item);
                break;
            case 1:
                convertSubject1(helper, item);
                break;
        }
    }

    private void initDrawable() {
        if (mLevel2Drawable == null) {
            mLevel2Drawable = ResourceUtil.getDrawable(R.mipmap.icon_practice_category_level_2, false);
        }

        if (mArrowDownDrawable == null) {
            mArrowDownDrawable = BitmapUtil.getRotateDrawable(CommonAppContext.sInstance.getDrawable(R.mipmap.icon_practice_category_indicator), 180F);
        }
        if (mArrowUpDrawable == null) {
            mArrowUpDrawable = CommonAppContext.sInstance.getDrawable(R.mipmap.icon_practice_category_indicator);
        }
    }


    private void convertCommon(BaseReclyViewHolder helper, MultiItemEntity item) {
    }

    private void convertSubject0(BaseReclyViewHolder helper, MultiItemEntity item) {
        convertCommon(helper, item);
        PracticeSubject0Bean bean = (PracticeSubject0Bean) item;
        helper.setText(R.id.title, bean.getName());


        //箭头
        ImageView imageView = helper.getView(R.id.indicator);
        // The arrow points up while the row is open and down while it is closed.
        if (bean.isExpanded()) {
            imageView.setImageDrawable(mArrowUpDrawable);
        } else {
            imageView.setImageDrawable(mArrowDownDrawable);
        }

        // The count is followed by the unit string from resources.
        helper.setText(R.id.number,bean.getNums()+ WordUtil.getString(R.string.practice_dao));

        // Only type-0 rows get the tap handler, so type-1 rows cannot be toggled from their
        // indicator.
        helper.setOnChildClickListner(R.id.indicator_container, mOnClickListener);

    }

    private void convertSubject1(BaseReclyViewHolder helper, MultiItemEntity item) {
        convertCommon(helper, item);
        PracticeSubject1Bean bean = (PracticeSubject1Bean) item;
        helper.setText(R.id.title, bean.getName());
        //箭头
        helper.setImageDrawable(R.id.indicator, mLevel2Drawable);

        helper.setText(R.id.number,bean.getNums()+WordUtil.getString(R.string.practice_dao));

    }

    private HashSet<Integer> mCacheOpenSet = new HashSet<>();

    public void resumeExpand() {
        // Rereads size() on each pass, so children inserted at earlier indices are visited too.
        // Notifications are held back until the single refresh after the loop.
        for (int i = 0; i < size(); i++) {
            super.expand(i, false, false);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live set, so a caller's changes affect later calls.
     */
    public HashSet<Integer> getCacheOpenSet() {
        return mCacheOpenSet;
    }

    @Override
    public int size() {
        return mData == null ? 0 : mData.size();
    }


    /**
     * Because this field is declared here, it hides any inherited field of the same name, and
     * convertSubject0 registers this listener. It reads the row position from the view's Integer
     * tag and ignores taps with no tag or ones rejected by ClickUtil.canClick. It then removes the
     * header count and toggles the row.
     */
    protected View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Integer position = ViewUtil.getTag(v, Integer.class);
            if (position == null) {
                return;
            }
            if (!ClickUtil.canClick()) {
                return;
            }
            int headerLayoutCount = getHeaderLayoutCount();
            position= position-headerLayoutCount;
            MultiItemEntity bean = getItem(position);
            // Only PracticeSubject0Bean rows toggle; taps on other row types do nothing.
            if (bean instanceof PracticeSubject0Bean ) {
                if (((PracticeSubject0Bean) bean).isExpanded()) {
                    collapse(position);
                } else {
                    expand(position);
                }
            }
        }
    };
}
