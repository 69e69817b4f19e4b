/*
 * Holds one group work entry as returned by both GroupWorkAPI calls, including the ProjectBean it
 * sells in cinfo and its member list. getTime fulfils TimeAdapter.ITimeBean, so a TimeAdapter can
 * read the remaining seconds from any instance. Every other member is a plain accessor with no
 * logic.
 */
package com.draveno.shop.groupwork.bean;

import com.draveno.common.adapter.TimeAdapter;
import com.draveno.inside.bean.ProjectBean;

import java.util.List;

/**
 * 拼团（time：离拼团结束还剩的秒数；users：已参团的人，团长在前）
 */
public class GroupworkBean implements TimeAdapter.ITimeBean {
    private String pinkid;
    private int status;
    private int ctype;
    /**
     * The price is kept as a string, like the amounts in the other shop beans.
     */
    private String money;
    private int groupTotalNum;
    /**
     * residueNum, groupTotalNum and the size of users are separate fields; nothing here derives
     * one from another.
     */
    private int residueNum;
    private String groupTitle;
    private String groupUserName;
    private String groupUserAvatar;
    private ProjectBean cinfo;
    /**
     * Remaining seconds as a long, read through getTime.
     */
    private long time;
    private List<GroupWorkUserBean> users;

    public String getPinkid() {
        return pinkid;
    }

    public void setPinkid(String pinkid) {
        this.pinkid = pinkid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCtype() {
        return ctype;
    }

    public void setCtype(int ctype) {
        this.ctype = ctype;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getGroupTotalNum() {
        return groupTotalNum;
    }

    public void setGroupTotalNum(int groupTotalNum) {
        this.groupTotalNum = groupTotalNum;
    }

    public int getResidueNum() {
        return residueNum;
    }

    public void setResidueNum(int residueNum) {
        this.residueNum = residueNum;
    }

    public String getGroupTitle() {
        return groupTitle;
    }

    public void setGroupTitle(String groupTitle) {
        this.groupTitle = groupTitle;
    }

    public String getGroupUserName() {
        return groupUserName;
    }

    public void setGroupUserName(String groupUserName) {
        this.groupUserName = groupUserName;
    }

    public String getGroupUserAvatar() {
        return groupUserAvatar;
    }

    public void setGroupUserAvatar(String groupUserAvatar) {
        this.groupUserAvatar = groupUserAvatar;
    }

    public ProjectBean getCinfo() {
        return cinfo;
    }

    public void setCinfo(ProjectBean cinfo) {
        this.cinfo = cinfo;
    }

    @Override
    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public List<GroupWorkUserBean> getUsers() {
        return users;
    }

    public void setUsers(List<GroupWorkUserBean> users) {
        this.users = users;
    }
}
