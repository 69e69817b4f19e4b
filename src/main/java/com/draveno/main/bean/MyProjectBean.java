/*
 * Plain mutable data holder with one getter and setter per field and no other logic. Eighteen
 * fields are Strings and three are ints. Nothing validates or converts values, so whatever a JSON
 * mapper or caller puts in is returned unchanged.
 */
package com.draveno.main.bean;

public class MyProjectBean {

    /**
     * The String fields stay null until set, so callers reading values such as istrial, islive or
     * status must handle null as well as whatever text was supplied.
     */
    private String id;
    private String uid;
    private String courseid;
    private String pid;
    private String type;
    private String name;
    private String des;
    private String url;
    private String istrial;
    private String islive;
    private String starttime;
    private String tx_fileid;
    private String addtime;
    private String course_name;
    private String isenter;
    private String status;
    private String islast;
    private String time_date;
    /**
     * These three ints default to 0 when never set, so a missing value and an explicit 0 look the
     * same to callers.
     */
    private int videotime;
    private int isviewed;
    private int isnew;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public void setCourseid(String courseid) {
        this.courseid = courseid;
    }

    public String getCourseid() {
        return courseid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getPid() {
        return pid;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getDes() {
        return des;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setIstrial(String istrial) {
        this.istrial = istrial;
    }

    public String getIstrial() {
        return istrial;
    }

    public void setIslive(String islive) {
        this.islive = islive;
    }

    public String getIslive() {
        return islive;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getStarttime() {
        return starttime;
    }

    /**
     * No annotations rename fields, so name-based JSON binding needs keys spelled exactly as the
     * fields, underscores included, such as tx_fileid, course_name and time_date.
     */
    public void setTx_fileid(String tx_fileid) {
        this.tx_fileid = tx_fileid;
    }

    public String getTx_fileid() {
        return tx_fileid;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setIsenter(String isenter) {
        this.isenter = isenter;
    }

    public String getIsenter() {
        return isenter;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setIslast(String islast) {
        this.islast = islast;
    }

    public String getIslast() {
        return islast;
    }

    public void setTime_date(String time_date) {
        this.time_date = time_date;
    }

    public String getTime_date() {
        return time_date;
    }

    public void setVideotime(int videotime) {
        this.videotime = videotime;
    }

    public int getVideotime() {
        return videotime;
    }

    public void setIsviewed(int isviewed) {
        this.isviewed = isviewed;
    }

    public int getIsviewed() {
        return isviewed;
    }

    /**
     * isnew follows the same int rule as videotime and isviewed: unset reads as 0.
     */
    public void setIsnew(int isnew) {
        this.isnew = isnew;
    }

    public int getIsnew() {
        return isnew;
    }
}
