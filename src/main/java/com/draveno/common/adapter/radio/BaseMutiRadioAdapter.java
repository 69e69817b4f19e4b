/*
 * Keeps a single selection over a multi-type recycler list, where each item carries its own
 * checked flag and the adapter tracks the selected index plus the Checkable view last shown
 * checked. Taps reach setCheck through either a whole-row click listener or a child-view click
 * listener, chosen once in the constructor by the click type. convert re-applies each item's flag
 * whenever a row is bound. setCheck, setDefaultSelect, remove and setData each update
 * selectPosition when the selection or the list changes.
 */
package com.draveno.common.adapter.radio;

import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.cos.xml.utils.StringUtils;
import com.draveno.common.R;
import com.draveno.common.adapter.base.BaseMutiRecyclerAdapter;
import com.draveno.common.adapter.base.BaseReclyViewHolder;
import com.draveno.common.utils.ListUtil;
import com.draveno.common.utils.StringUtil;

import java.util.List;

/**
 * 通用的单选模式
 */
public class BaseMutiRadioAdapter<T extends IMutiRadioChecker> extends BaseMutiRecyclerAdapter<T, BaseReclyViewHolder> {
    /**
     * 按照条目的方式监听
     */
    public static final int ITEM_CLICK = 1;
    /**
     * 通过条目中的子view来选中
     */
    public static final int ITEM_CHILD_CLICK = 2;

    /**
     * -1 means nothing is selected, and getSelectData and getId then return null.
     */
    private int selectPosition = -1;
    /**
     * A cached view only: rows are recycled, so it may already be showing another item.
     */
    private Checkable mSelectCheckView;
    private OnSelectListner<T> mOnSelectListner;
    /**
     * 用以标记，监听类型，分为两种状态，
     * 一种整个条目的点击
     * 一种则为整个条目中的子view点击时，该选择
     */
    private int mClickType;

    protected OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Finds the checkable child inside the tapped row by checkId.
            Checkable checkable = view.findViewById(checkId());
            setCheck(checkable, position);
        }
    };


    protected OnItemChildClickListener2<T> mOnItemChildClickListener = new OnItemChildClickListener2<T>() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, int position, T item, View view) {
            // The cast relies on the clicked child being the view registered under checkId, which
            // must implement Checkable.
            Checkable checkable = (Checkable) view;
            setCheck(checkable, position);
        }
    };

    public BaseMutiRadioAdapter(List<T> datas, int clickType) {
        super(datas);
        mClickType = clickType;
        // Any other click type registers no listener, so taps select nothing and only
        // setDefaultSelect changes the selection.
        switch (clickType) {
            case ITEM_CLICK:
                setOnItemClickListener(onItemClickListener);
                break;
            case ITEM_CHILD_CLICK:
                setOnItemChildClickListener2(mOnItemChildClickListener);
                break;
            default:
                break;
        }
    }

    @Override
    protected void convert(BaseReclyViewHolder helper, T item) {
        TextView content = helper.getView(contentViewId());
        if (content != null) {
            content.setText(item.getContent());
        }
        final Checkable child = helper.getView(checkId());
        // In child-click mode the check view is wired again on every bind, because recycled rows
        // are bound many times.
        if (mClickType == ITEM_CHILD_CLICK) {
            helper.setOnChildClickListner(checkId(), mOnClickListener);
        }
        // The state comes from the item, not the view, because the view may have shown a different
        // item before.
        child.setChecked(item.isChecked());
        if (item.isChecked()) {
            // Remembers the checked view so the next setCheck can uncheck it directly.
            mSelectCheckView = child;
        }
    }

    protected void setCheck(Checkable checkView, int position) {
        // Tapping the row that is already selected does nothing, so a tap can never clear the
        // selection.
        if (selectPosition == position) {
            return;
        }
        checkView.setChecked(true);
        T item = getItem(position);
        item.setChecked(true);
        // Clears the previous item's data flag and its view separately, because the recycled view
        // may now show another item, even the tapped one, which stays checked.
        if (selectPosition != -1) {
            mData.get(selectPosition).setChecked(false);
        }
        if (null != mSelectCheckView && mSelectCheckView != checkView) {
            mSelectCheckView.setChecked(false);
        }
        // The listener fires only after the old item and view have been unchecked, so it sees a
        // single checked item.
        if (null != mOnSelectListner && null != item && selectPosition != position) {
            mOnSelectListner.select(item);
        }
        selectPosition = position;
        mSelectCheckView = checkView;
    }

    public void setOnSelectListner(OnSelectListner<T> onSelectListner) {
        this.mOnSelectListner = onSelectListner;
    }

    @Override
    public void setData(List<T> datas) {
        super.setData(datas);
        // The old index points into the previous list, so the selection is reset; flags already
        // set on the new items are left as they are.
        clear();
    }

    private void clear() {
        selectPosition = -1;
        mSelectCheckView = null;
    }

    public interface OnSelectListner<T> {
        void select(T item);
    }

    /**
     * Both ids default to the same view; a subclass can override them to split the label from the
     * check view.
     */
    public int contentViewId() {
        return R.id.checkbox;
    }

    public int checkId() {
        return R.id.checkbox;
    }

    /**
     * 获取当前选中的数据
     */
    public T getSelectData() {
        if (selectPosition == -1) {
            return null;
        }
        // safeGetData guards the index in case the list has changed size since the selection.
        return ListUtil.safeGetData(mData, selectPosition);
    }

    /**
     * Returns the index of the first item whose id matches, or -1 for an empty list, an empty id or
     * no match.
     */
    public int setDefaultSelect(String id) {
        if (!ListUtil.haveData(mData) || StringUtils.isEmpty(id)) {
            return -1;
        }
        // An earlier selection is cleared first, so that only the item with this id stays checked.
        if (selectPosition != -1) {
            mData.get(selectPosition).setChecked(false);
            // notifyItemChanged rebinds the row, so convert redraws it from the cleared flag.
            notifyItemChanged(selectPosition);
            selectPosition = -1;
        }
        int size = mData.size();
        for (int i = 0; i < size; i++) {
            if (StringUtil.equals(mData.get(i).getId(), id)) {
                selectPosition = i;
                break;
            }
        }
        if (selectPosition == -1) {
            return -1;
        }
        mData.get(selectPosition).setChecked(true);
        notifyItemChanged(selectPosition);
        return selectPosition;
    }

    public String getId() {
        if (size() == 0 || selectPosition == -1) {
            return null;
        }
        return mData.get(selectPosition).getId();
    }

    @Override
    public void remove(int i) {
        // Keeps the index pointing at the same item: with selectPosition 3, removing 1 gives 2,
        // removing 3 gives -1, and removing 5 leaves 3.
        if (i == selectPosition) {
            selectPosition = -1;
        } else if (i < selectPosition) {
            selectPosition--;
        }
        super.remove(i);
    }
}
