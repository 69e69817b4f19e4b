/*
 * Holds one notice of the message list and tells a multi-type list adapter which layout to use.
 * getItemType maps type "3" to view type 3 and every other type, null included, to 0. All fields
 * are strings filled through setters without checks.
 */
package com.draveno.main.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One message of the notice list; type "3" is a weekly summary.
 */
public class NoticeBean implements MultiItemEntity {

    private String id;
    /**
     * Kept as a string and tested with "3".equals(type), so a null type yields 0 instead of
     * throwing.
     */
    private String type;
    /**
     * These values stay strings as received; nothing in this bean parses the dates, times or
     * counts.
     */
    private String addtime;
    private String content;
    private String courseid;
    private String startdate;
    private String enddate;
    private String learntime;
    private String brushnum;
    private String jifen;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCourseid() {
        return courseid;
    }

    public void setCourseid(String courseid) {
        this.courseid = courseid;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public String getLearntime() {
        return learntime;
    }

    public void setLearntime(String learntime) {
        this.learntime = learntime;
    }

    public String getBrushnum() {
        return brushnum;
    }

    public void setBrushnum(String brushnum) {
        this.brushnum = brushnum;
    }

    public String getJifen() {
        return jifen;
    }

    public void setJifen(String jifen) {
        this.jifen = jifen;
    }

    @Override
    public int getItemType() {
        // Example: type "3" gives 3, while "1", "" or null all give 0, so every notice that is not
        // a weekly summary shares one layout.
        return "3".equals(type) ? 3 : 0;
    }
}
