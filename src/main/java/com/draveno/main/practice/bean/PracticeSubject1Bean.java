/*
 * Child row under a PracticeSubject0Bean in the expandable list, holding a small category's id,
 * name and count as strings.
 */
package com.draveno.main.practice.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 错题、收藏科目分类下的小类
 */
public class PracticeSubject1Bean implements MultiItemEntity {
    private String id;
    private String name;
    private String nums;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNums() {
        return nums;
    }

    public void setNums(String nums) {
        this.nums = nums;
    }

    /**
     * Item type 1 tells this row apart from its parent, which reports 0, so the adapter can pick a
     * different layout for it.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
