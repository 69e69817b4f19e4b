/*
 * Top-level, expandable row of a practice report, holding PracticeSubject1Bean children through
 * the adapter library's expandable base class.
 */
package com.draveno.homework.exam.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 练习报告中的科目，可展开
 */
public class PracticeSubject0Bean extends AbstractExpandableItem<PracticeSubject1Bean> implements MultiItemEntity {
    private String name;
    private String des;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    /**
     * Item type 0 marks the parent row; PracticeSubject1Bean reports 1, which lets a multi-type
     * adapter tell the two apart.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * Level 0 places this row at the top of the expandable tree.
     */
    @Override
    public int getLevel() {
        return 0;
    }
}
