/*
 * Models a top-level subject row in a two-level expandable list built on
 * BaseRecyclerViewAdapterHelper, whose children are PracticeSubject1Bean rows. Call format() after
 * the fields are filled, so that the child list becomes the expandable sub-items.
 */
package com.draveno.main.practice.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 错题、收藏的科目分类
 */
public class PracticeSubject0Bean extends AbstractExpandableItem<PracticeSubject1Bean> implements MultiItemEntity {
    private String id;
    private String name;
    private String nums;
    private List<PracticeSubject1Bean> list;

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

    public List<PracticeSubject1Bean> getList() {
        return list;
    }

    public void setList(List<PracticeSubject1Bean> list) {
        this.list = list;
    }

    /**
     * Until this runs, the parsed list sits only in the field and the row has nothing to expand. A
     * null list leaves the sub-items as they were.
     */
    public void format() {
        if (list != null) {
            setSubItems(this.list);
        }
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
