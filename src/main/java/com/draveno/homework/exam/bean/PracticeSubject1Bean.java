/*
 * Child row under an expandable PracticeSubject0Bean in a practice report, carrying a name and a
 * description.
 */
package com.draveno.homework.exam.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 练习报告中科目下的一项
 */
public class PracticeSubject1Bean implements MultiItemEntity {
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
     * Type 1 keeps this child distinct from the parent row, whose type is 0.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
