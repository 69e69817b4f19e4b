/*
 * Wraps one row of a sectioned search list. One constructor builds a titled header with a more
 * flag, the other wraps a lecturer or project object, and getItemType picks the view type from the
 * wrapped object.
 */
package com.draveno.main.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.draveno.inside.bean.LecturerBean;
import com.draveno.inside.bean.ProjectBean;

/**
 * One search result row: a header (1001), a lecturer (100) or a project (its own item type).
 */
public class SearchSectionBean extends SectionEntity<Object> implements MultiItemEntity {

    /**
     * Set only by the header constructor; rows built from an object keep false.
     */
    public boolean isNeedMore;

    public SearchSectionBean(boolean isHeader, boolean isNeedMore, String header) {
        super(isHeader, header);
        this.isNeedMore = isNeedMore;
    }

    public SearchSectionBean(Object t) {
        super(t);
    }

    @Override
    public int getItemType() {
        if (t instanceof LecturerBean) {
            return 100;
        }
        // A project keeps its own item type; any other t, null included, falls to 1001.
        return t instanceof ProjectBean ? ((ProjectBean) t).getItemType() : 1001;
    }
}
