/*
 * Wraps a ProjectBean as a sectioned, multi-type list row: a content row built from a ProjectBean,
 * a header row with text and a headerId, or a row with a fixed item type. getItemType resolves and
 * caches the row's type, which a multi-item adapter uses to pick a layout.
 */
package com.draveno.main.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.draveno.inside.bean.ProjectBean;

public class SectionProjectBean extends SectionEntity<ProjectBean> implements MultiItemEntity {

    public static final int TYPE_PROJECT_CONTENT = 0;
    public static final int TYPE_PROJECT_COURSE = 1;
    public static final int TYPE_PROJECT_LIVE = 2;
    public static final int TYPE_PROJECT_CAMERA = 3;
    public static final int TYPE_PROJECT_LIVE_SMALL = 4;
    public static final int TYPE_PROJECT_PACKGE = 5;
    public static final int TYPE_SEARCH_LESSION = 6;
    public static final int TYPE_HEAD = 1001;
    public static final int TYPE_EMPTY = 1002;
    private boolean mIsClick;
    public int headerId;
    public static final int HEAD_ID_CONTENT = 0;
    public static final int HEAD_ID_COURSE = 1;
    public static final int HEAD_ID_LIVE = 2;
    public static final int HEAD_ID_PACKGE = 3;
    private Integer type;
    public int backgroudDrawableId;

    public SectionProjectBean(ProjectBean t) {
        super(t);
    }

    public SectionProjectBean(boolean isHeader, String header, int id) {
        super(isHeader, header);
        headerId = id;
    }

    public SectionProjectBean(boolean isHeader, int type) {
        super(isHeader, null);
        this.type = type;
    }

    public int getBackgroudDrawableId() {
        return backgroudDrawableId;
    }

    public void setBackgroudDrawableId(int backgroudDrawableId) {
        this.backgroudDrawableId = backgroudDrawableId;
    }

    /**
     * When type is unset it is taken from the wrapped ProjectBean, or TYPE_HEAD (1001) when t is
     * null, then cached; for example a header from the second constructor with no t returns 1001.
     */
    @Override
    public int getItemType() {
        if (type == null) {
            type = t != null ? t.getItemType() : TYPE_HEAD;
        }
        return type;
    }

    /**
     * Unboxes type, so it needs the third constructor, setType or an earlier getItemType call to
     * have filled it.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isClick() {
        return mIsClick;
    }

    public void setClick(boolean click) {
        mIsClick = click;
    }
}
