/*
 * Shows a sectioned list for picking one course or package. Header rows use their own layout, and
 * item types 0, 5 and 12 share one row layout. ProjectAdapterHelper draws each row's ProjectBean,
 * and this adapter then adds the background, a number for type 12 and a checkbox for the other
 * types. A tap on a type 0 or 5 row makes it the only checked bean and redraws the list. Because
 * the checked state lives in the beans, it survives rebinding, and getSelectData reads it from
 * there.
 */
package com.draveno.shop.adapter;

import android.view.View;
import android.widget.Checkable;

import com.draveno.common.adapter.base.BaseMutiRecyclerAdapter;
import com.draveno.common.adapter.base.BaseReclyViewHolder;
import com.draveno.detail.adapter.ProjectAdapterHelper;
import com.draveno.inside.bean.ProjectBean;
import com.draveno.shop.R;
import com.draveno.shop.bean.SectionSelectPackgeBean;

import java.util.List;

/**
 * 选课程或套餐：标题行、当前课程（类型 0）、套餐（5）和套餐里的课程（12，带序号）。
 * 点当前课程或套餐选中它（单选），套餐里的课程只是列出。
 */
public class SelectPackgeAdapter extends BaseMutiRecyclerAdapter<SectionSelectPackgeBean, BaseReclyViewHolder> {
    /**
     * HEAD lies outside the item types 0, 5 and 12, so header rows get their own layout.
     */
    private static final int HEAD = 1001;
    private ProjectAdapterHelper mProjectAdapterHelper = new ProjectAdapterHelper();

    public SelectPackgeAdapter(List<SectionSelectPackgeBean> data) {
        super(data);
        addItemType(HEAD, R.layout.item_recly_select_packge_head);
        addItemType(0, R.layout.item_recly_select_packge);
        addItemType(5, R.layout.item_recly_select_packge);
        addItemType(12, R.layout.item_recly_select_packge);
        setOnItemClickListener((adapter, view, position) -> select(position));
    }

    @Override
    protected int getDefItemViewType(int position) {
        // isHeader is tested before the bean's own type. A header bean's itemType is never set and
        // stays 0, so without this test it would take the type 0 layout.
        return mData.get(position).isHeader ? HEAD : super.getDefItemViewType(position);
    }

    @Override
    protected void convert(BaseReclyViewHolder holder, SectionSelectPackgeBean item) {
        if (item.isHeader) {
            holder.setText(R.id.tv_head_title, item.header);
            return;
        }
        View container = holder.getView(R.id.container);
        container.setBackgroundResource(item.getBackgroundId());
        mProjectAdapterHelper.convert(holder, item.t);
        // Type 12 rows show their number and make the checkbox INVISIBLE, which keeps its space;
        // other rows clear the number by passing null.
        boolean course = item.getItemType() == 12;
        holder.setText(R.id.tv_number, course ? String.valueOf(item.getNumber()) : null);
        View checkbox = holder.getView(R.id.checkbox);
        checkbox.setVisibility(course ? View.INVISIBLE : View.VISIBLE);
        ((Checkable) checkbox).setChecked(item.isChecked());
    }

    private void select(int position) {
        SectionSelectPackgeBean bean = getItem(position);
        // A null item, a header or a type 12 row leaves the current selection as it was.
        if (bean == null || bean.isHeader || bean.getItemType() == 12) {
            return;
        }
        // Every bean, headers included, is rewritten by identity, so exactly one row ends up
        // checked. For example, tapping position 3 unchecks whichever row was checked before, and
        // the full redraw updates both checkboxes.
        for (SectionSelectPackgeBean b : mData) {
            b.setChecked(b == bean);
        }
        notifyDataSetChanged();
    }

    /**
     * 选中的课程或套餐，没选时为 null
     */
    public ProjectBean getSelectData() {
        // The first checked bean wins; select leaves only one checked, and with none checked the
        // result is null.
        for (SectionSelectPackgeBean bean : mData) {
            if (bean.isChecked()) {
                return bean.t;
            }
        }
        return null;
    }
}
