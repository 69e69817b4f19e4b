/*
 * One member row holding an avatar; itemType lets a multi-type list give some rows another layout,
 * and it stays 0 unless set.
 */
package com.draveno.shop.groupwork.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 拼团成员
 */
public class GroupWorkUserBean implements MultiItemEntity {
    private String avatar;
    private int itemType;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
