/*
 * Maps each project's item type to a row layout and hands all binding to one ProjectAdapterHelper
 * shared by every row. Types 2, 3 and 4 share the live layout. A type outside 0 to 6 has no layout
 * registered here.
 */
package com.draveno.main.view.proxy.project;

import com.draveno.common.adapter.base.BaseMutiRecyclerAdapter;
import com.draveno.common.adapter.base.BaseReclyViewHolder;
import com.draveno.detail.adapter.ProjectAdapterHelper;
import com.draveno.inside.bean.ProjectBean;
import com.draveno.main.R;

import java.util.List;

/**
 * The rows of ProjectListProxy: one layout per project type (the sort), bound by
 * ProjectAdapterHelper.
 */
public class ProjectListAdapter extends BaseMutiRecyclerAdapter<ProjectBean, BaseReclyViewHolder> {
    /**
     * One helper for the adapter's life; every row's holder and item pass through it.
     */
    private final ProjectAdapterHelper mProjectAdapterHelper = new ProjectAdapterHelper();

    public ProjectListAdapter(List<ProjectBean> data) {
        super(data);
        addItemType(0, R.layout.item_relcy_project_content);
        addItemType(1, R.layout.item_relcy_project_course);
        addItemType(2, R.layout.item_relcy_project_live);
        // Same layout as types 2 and 4; the helper tells them apart by the item.
        addItemType(3, R.layout.item_relcy_project_live);
        addItemType(4, R.layout.item_relcy_project_live);
        addItemType(5, R.layout.item_relcy_project_packge);
        addItemType(6, R.layout.item_relcy_project_course_lession);
    }

    @Override
    protected void convert(BaseReclyViewHolder helper, ProjectBean item) {
        mProjectAdapterHelper.convert(helper, item);
    }
}
