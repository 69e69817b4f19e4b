package com.draveno.common.adapter.radio;

import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draveno.common.R;
import com.draveno.common.adapter.base.BaseReclyViewHolder;
import com.draveno.common.adapter.base.BaseRecyclerAdapter;

import java.util.List;

/**
 * Single-choice list: a tap on a row makes its item the only checked one and tells the
 * OnSelectListner. The items' checked flags are the selection, so it survives rebinding and a
 * new list brings its own.
 */
public abstract class RadioAdapter<T extends IRadioChecker> extends BaseRecyclerAdapter<T, BaseReclyViewHolder>
        implements BaseQuickAdapter.OnItemClickListener {
    private OnSelectListner<T> mOnSelectListner;

    public RadioAdapter(List<T> data) {
        super(data);
        setOnItemClickListener(this);
    }

    /**
     * Puts the item's text on contentViewId() and its checked flag on checkId(). A check view
     * inside the row only shows the state, so the tap reaches the row.
     */
    @Override
    protected void convert(BaseReclyViewHolder helper, T item) {
        TextView content = helper.getView(contentViewId());
        if (content != null) {
            content.setText(item.getContent());
        }
        View check = helper.getView(checkId());
        if (check instanceof Checkable) {
            if (check != helper.itemView) {
                check.setClickable(false);
            }
            ((Checkable) check).setChecked(item.isChecked());
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        setCheck((Checkable) view.findViewById(checkId()), position);
    }

    /**
     * Makes the item at this data index the checked one; checkView (may be null) is its row's
     * check view. Tapping the item already checked keeps it checked and tells no one.
     */
    protected void setCheck(Checkable checkView, int position) {
        T item = getItem(position);
        if (item == null) {
            return;
        }
        boolean changed = !item.isChecked();
        checkOnly(position);
        // Also puts back a check view that toggled itself off on the tap.
        if (checkView != null) {
            checkView.setChecked(true);
        }
        if (changed && mOnSelectListner != null) {
            mOnSelectListner.select(item);
        }
    }

    /**
     * Checks the first item with this id without telling the OnSelectListner. Returns its data
     * index, or -1 (selection unchanged) when no item has the id.
     */
    public int setDefaultSelect(String id) {
        if (id == null) {
            return -1;
        }
        for (int i = 0; i < mData.size(); i++) {
            if (id.equals(mData.get(i).getId())) {
                checkOnly(i);
                return i;
            }
        }
        return -1;
    }

    /** Checks the item at this index, unchecks all others and redraws the rows that changed. */
    private void checkOnly(int position) {
        for (int i = 0; i < mData.size(); i++) {
            T item = mData.get(i);
            boolean checked = i == position;
            if (item.isChecked() != checked) {
                item.setChecked(checked);
                notifyItemChanged(i + getHeaderLayoutCount());
            }
        }
    }

    public void setOnSelectListner(OnSelectListner<T> onSelectListner) {
        mOnSelectListner = onSelectListner;
    }

    /** Id of the view showing the item's text. */
    public int contentViewId() {
        return R.id.checkbox;
    }

    /** Id of the Checkable view showing whether the item is checked. */
    public int checkId() {
        return R.id.checkbox;
    }

    public interface OnSelectListner<T> {
        void select(T item);
    }
}
