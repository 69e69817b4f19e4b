/*
 * One row of the points history; date, content, time, result and part name are all kept as strings
 * for display.
 */
package com.draveno.main.spread.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One points record; type 1 is a detail row, 0 a daily total.
 */
public class IntegralRecordBean implements MultiItemEntity {

    /**
     * Has only a setter and is read back through getItemType, so a multi-item adapter can choose
     * each row's layout.
     */
    private int type;
    private String date;
    private String content;
    private String addtime;
    private String result;
    private String partname;

    public void setType(int type) {
        this.type = type;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getPartname() {
        return partname;
    }

    public void setPartname(String partname) {
        this.partname = partname;
    }

    /**
     * Returns the stored type as it is; a bean whose type was never set reports 0.
     */
    @Override
    public int getItemType() {
        return type;
    }
}
