/*
 * Binds the home page's sectioned project list, where each SectionProjectBean row is either a
 * header, an empty placeholder or a project entry. Header rows get a title and an optional "more"
 * arrow. Empty rows are only logged. Every other type gets its shadow container and white pressed
 * background reset, and its content is then passed to one shared ProjectAdapterHelper built on
 * first use.
 */
package com.draveno.main.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.draveno.common.adapter.base.BaseMutiRecyclerAdapter;
import com.draveno.common.adapter.base.BaseReclyViewHolder;
import com.draveno.common.custom.DrawableTextView;
import com.draveno.common.custom.ShadowContainer;
import com.draveno.common.utils.L;
import com.draveno.common.utils.ResourceUtil;
import com.draveno.common.utils.ViewUtil;
import com.draveno.detail.adapter.ProjectAdapterHelper;
import com.draveno.main.R;
import com.draveno.main.bean.SectionProjectBean;

import java.util.List;

public class HomePageAdapter extends BaseMutiRecyclerAdapter<SectionProjectBean, BaseReclyViewHolder> {


    private ProjectAdapterHelper mProjectAdapterHelper;

    public HomePageAdapter(List<SectionProjectBean> data) {
        super(data);
        // Both project item types are mapped to the same shadowed layout, so course and content
        // rows look alike and differ only in what ProjectAdapterHelper binds.
        addItemType(SectionProjectBean.TYPE_PROJECT_COURSE, R.layout.item_shader_relcy_project_course_new);
        addItemType(SectionProjectBean.TYPE_PROJECT_CONTENT, R.layout.item_shader_relcy_project_course_new);
    }

    @Override
    protected void convert(BaseReclyViewHolder helper, SectionProjectBean item) {
        int itemType = item.getItemType();
        // Only TYPE_HEAD and TYPE_EMPTY have their own binding; any other item type falls through
        // to the project binding in default.
        switch (itemType) {
            // header item
            case SectionProjectBean.TYPE_HEAD:
                convertHead(helper, item);
                break;
            // empty item
            case SectionProjectBean.TYPE_EMPTY:
                convertEmpty(helper, item);
                break;
            default:
                // Both hide flags are reset on every bind because ViewHolders are recycled, and a
                // row could otherwise keep edges that an earlier row had hidden.
                ShadowContainer container = helper.getView(R.id.container);
                container.setHideBottom(false);
                container.setHideTop(false);
                View contentView = helper.getView(R.id.item);
                getIntTag(contentView);
                int backgroudDrawableId = item.backgroudDrawableId;
                if (contentView != null) {
                    // The bean's drawable id is stored as the view's tag, while the background
                    // itself is always the same white pressed drawable.
                    contentView.setTag(backgroudDrawableId);
                    Drawable drawable = ResourceUtil.getDrawable(R.drawable.press_raidius_10_color_white, false);
                    contentView.setBackground(drawable);
                }
                // The helper is created the first time a project row is bound and is then reused
                // for every later row.
                if (mProjectAdapterHelper == null) {
                    mProjectAdapterHelper = new ProjectAdapterHelper();
                }
                mProjectAdapterHelper.convert(helper, item.t);
                break;
        }
    }

    /**
     * Empty rows get no view binding here; the item is only written to the error log.
     */
    private void convertEmpty(BaseReclyViewHolder helper, SectionProjectBean item) {
        L.e("item====" + item);
    }

    /**
     * Returns the view's tag when it is an Integer, and 0 when the tag is null or of another type.
     */
    private int getIntTag(View contentView) {
        Object tag = contentView.getTag();
        if (tag != null && tag instanceof Integer) {
            return (int) tag;
        }
        return 0;
    }

    private void convertHead(BaseReclyViewHolder helper, SectionProjectBean item) {
        helper.setText(R.id.tv_head_title, item.header);
        DrawableTextView drawableTextView = helper.getView(R.id.tv_more);
        // The arrow is attached only while the view has no right drawable, so a recycled header
        // keeps its arrow instead of decoding it again.
        if (drawableTextView != null && null == drawableTextView.getRightDrawable()) {
            Drawable right = ResourceUtil.getDrawable(R.mipmap.icon_arrow_right, true);
            drawableTextView.setRightDrawable(right);
            drawableTextView.setObj(R.mipmap.icon_arrow_right);
        }
        // INVISIBLE rather than GONE keeps the space of the "more" view, so the header title does
        // not shift when it is hidden.
        if (item.isClick()) {
            ViewUtil.setVisibility(drawableTextView, View.VISIBLE);
        } else {
            ViewUtil.setVisibility(drawableTextView, View.INVISIBLE);
        }
    }
}
