/*
 * Holds the user's current membership and the levels on offer. id is an int, so an unset id reads
 * 0, the same value that means no membership.
 */
package com.draveno.main.members.bean;

import java.util.List;

/**
 * The user's membership: level id (0 none), name, end time and the levels on offer.
 */
public class MyRemeberBean {

    private int id;
    private String name;
    private String endTime;
    /**
     * Null until setViplist is called, so callers must handle a missing list.
     */
    private List<RemeberBean> viplist;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public List<RemeberBean> getViplist() {
        return viplist;
    }

    public void setViplist(List<RemeberBean> viplist) {
        this.viplist = viplist;
    }
}
