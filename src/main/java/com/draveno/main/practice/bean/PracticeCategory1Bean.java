/*
 * Holds one section under a practice chapter and reports itself to a multi-type list. nums_did,
 * nums_obj and lastid are kept as the strings received, with no parsing.
 */
package com.draveno.main.practice.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 科目章节下的小节
 */
public class PracticeCategory1Bean implements MultiItemEntity {
    private String id;
    private String name;
    private String nums_did;
    private String nums_obj;
    private String lastid;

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

    public String getLastid() {
        return lastid;
    }

    public void setLastid(String lastid) {
        this.lastid = lastid;
    }

    @Override
    public int getItemType() {
        // Fixed at 1 whatever the fields hold, so every section uses the same layout.
        return 1;
    }
}
