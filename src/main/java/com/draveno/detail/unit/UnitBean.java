/*
 * A unit-list row whose only content is its item type, which a multi-type adapter reads through
 * getItemType to pick a layout.
 */
package com.draveno.detail.unit;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 单元列表的一项
 */
public class UnitBean implements MultiItemEntity {
    private int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
