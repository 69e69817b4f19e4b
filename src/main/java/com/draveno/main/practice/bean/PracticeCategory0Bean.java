/*
 * Holds one top-level practice chapter parsed from the practice index response. Its progress
 * counts, rate and last question id are kept as strings, and its child entries are held in list.
 * After parsing, format() must run so the children become the expandable item's sub-items.
 * PracticeListViewProxy does this for each bean before the list reaches the category adapter,
 * whose expand and collapse act on those sub-items.
 */
package com.draveno.main.practice.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 科目章节
 */

public class PracticeCategory0Bean extends AbstractExpandableItem<PracticeCategory1Bean> implements MultiItemEntity {
    /**
     * Returned both as item type and as level, marking this bean as the outermost row of the
     * expandable list.
     */
    public final static int LEVEL_TYPE = 0;
    private String id;
    private String name;
    private String nums_did;//做过数目
    private String nums_obj;//答对个数
    private String rate;//正确率
    private String lastid;//现在做的题目
    private String nums;//做过的

    private List<PracticeCategory1Bean> list;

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

    public String getNums_did() {
        return nums_did;
    }

    public void setNums_did(String nums_did) {
        this.nums_did = nums_did;
    }

    public String getNums_obj() {
        return nums_obj;
    }

    public void setNums_obj(String nums_obj) {
        this.nums_obj = nums_obj;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getLastid() {
        return lastid;
    }

    public void setLastid(String lastid) {
        this.lastid = lastid;
    }

    public List<PracticeCategory1Bean> getList() {
        return list;
    }

    public void setList(List<PracticeCategory1Bean> list) {
        this.list = list;
    }

    /**
     * Copies list into the sub-items used for expansion. When list is null the sub-items are left
     * as they were, so a chapter without children has nothing to expand.
     */
    public void format() {
        if (list != null) {
            setSubItems(this.list);
        }
    }

    public String getNums() {
        return nums;
    }

    public void setNums(String nums) {
        this.nums = nums;
    }

    @Override
    public int getItemType() {
        return LEVEL_TYPE;
    }


    @Override
    public int getLevel() {
        return LEVEL_TYPE;
    }

}
