/*
 * Wraps a ProjectBean or a header title for SelectPackgeAdapter and carries that adapter's per-row
 * state: checked flag, background resource, item type and display number. SectionEntity supplies
 * isHeader, header and t from the two constructors, and setters fill the rest after construction.
 */
package com.draveno.shop.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.draveno.inside.bean.ProjectBean;

/**
 * 选择课程或套餐的一行，标题或一个 ProjectBean
 */
public class SectionSelectPackgeBean extends SectionEntity<ProjectBean> implements MultiItemEntity {
    private boolean checked;
    /**
     * This resource id is passed to setBackgroundResource; a value of 0 removes the background.
     */
    private int backgroundId;
    /**
     * Neither constructor sets itemType, so it stays 0 until setItemType is called.
     * SelectPackgeAdapter registers 0, 5 and 12, and it tests isHeader before reading this value.
     */
    private int itemType;
    private int number;

    public SectionSelectPackgeBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public SectionSelectPackgeBean(ProjectBean t) {
        super(t);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getBackgroundId() {
        return backgroundId;
    }

    public void setBackgroundId(int backgroundId) {
        this.backgroundId = backgroundId;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
