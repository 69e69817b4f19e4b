/*
 * Renders a single-choice list of brush options and moves the selection when a row is tapped. The
 * constructor routes item clicks to setSelelcted, which rewrites the selected flag on every bean
 * and refreshes the list. convert then styles each row from that flag alone, so the selection is
 * held only in the beans.
 */
package com.draveno.main.practice.adapter;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draveno.common.adapter.base.BaseReclyViewHolder;
import com.draveno.common.adapter.base.BaseRecyclerAdapter;
import com.draveno.common.utils.DpUtil;
import com.draveno.main.R;
import com.draveno.main.practice.bean.PracticeBrushBean;

import java.util.List;

public class PracticeBrushAdapter extends BaseRecyclerAdapter<PracticeBrushBean, BaseReclyViewHolder> {


    public PracticeBrushAdapter(List<PracticeBrushBean> data) {
        super(data);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setSelelcted(position);
            }
        });
    }

    /**
     * Clears the flag on all other items, so at most one stays selected. A position outside
     * 0..size-1 leaves every item unselected.
     */
    public void setSelelcted(int position) {
        if (getData() == null) {
            return;
        }
        for (int i = 0; i < getData().size(); i++) {
            PracticeBrushBean item = getData().get(i);
            if (i == position) {
                item.setSelected(true);
            } else {
                item.setSelected(false);
            }

        }
        // A full refresh is needed because both the newly selected row and the previously selected
        // row change appearance.
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_practice_brush;
    }

    @Override
    protected void convert(BaseReclyViewHolder helper, PracticeBrushBean item) {
        TextView textView = helper.getView(R.id.text);
        textView.setText(item.getText());
        // Selected rows get 24dp text and unselected rows 14dp, converted to pixels to match
        // COMPLEX_UNIT_PX. Text color and background switch on the same flag.
        if (item.isSelected()) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DpUtil.dp2px(24));
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.item_practice_brush_selected));

            textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_item_practice_brush_selected));
        } else {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DpUtil.dp2px(14));
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.item_practice_brush_unselected));
            textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_item_practice_brush_unselected));
        }
    }
}
