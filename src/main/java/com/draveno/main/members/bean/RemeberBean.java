package com.draveno.main.members.bean;

import java.util.List;

/**
 * One membership level with its rights.
 */
public class RemeberBean {

    private List<RemeberRightsBean> rightsList;
    private String memberTip2;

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
