/*
 * Holds one money-menu entry's id, name and image. Every entry reports item type 0, so a
 * multi-type adapter shows them all with a single layout.
 */
package com.draveno.main.view.proxy.listdata;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One entry of the money menu; img is a drawable resource id.
 */
public class MyMoneyBean implements MultiItemEntity {

    private int id;
    private String name;
    private int img;

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    @Override
    public int getItemType() {
        // Fixed at 0 for every entry, whatever id or name is set.
        return 0;
    }
}
