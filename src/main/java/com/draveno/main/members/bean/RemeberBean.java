/*
 * Holds one membership level: its id and name, the packages MemberShipViewProxy lists for
 * purchase, the rights list, and memberTip2, which that proxy puts in its tv_tip view.
 */
package com.draveno.main.members.bean;

import java.util.List;

/**
 * One membership level (id, name) with its packages to buy and its rights.
 */
public class RemeberBean {

    private String id;
    private String name;
    /**
     * Null until set. MemberShipViewProxy passes it straight to its package adapter and preselects
     * the first entry.
     */
    private List<RemeberPackgeBean> packgeList;
    private List<RemeberRightsBean> rightsList;
    private String memberTip2;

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

    public List<RemeberPackgeBean> getPackgeList() {
        return packgeList;
    }

    public void setPackgeList(List<RemeberPackgeBean> packgeList) {
        this.packgeList = packgeList;
    }

    public List<RemeberRightsBean> getRightsList() {
        return rightsList;
    }

    public void setRightsList(List<RemeberRightsBean> rightsList) {
        this.rightsList = rightsList;
    }

    public String getMemberTip2() {
        return memberTip2;
    }

    public void setMemberTip2(String memberTip2) {
        this.memberTip2 = memberTip2;
    }
}
