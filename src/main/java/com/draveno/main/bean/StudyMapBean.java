/*
 * Holds one study-map record as text fields plus an int and a list of strings, each exposed
 * through a plain getter and setter with no logic.
 */
package com.draveno.main.bean;

import java.util.List;

public class StudyMapBean {

    private String id;
    private String name;
    private String des;
    private String content;
    private String classid;
    private String partstr;
    private String banzustr;
    /**
     * lessonjson and lessonlist are independent fields; nothing here parses one into the other, so
     * whoever fills the bean decides which is set and must keep them consistent if both are read.
     */
    private String lessonjson;
    /**
     * per is an int and reads 0 when never set, the same as an explicit zero.
     */
    private int per;
    private List<String> lessonlist;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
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

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }

    public String getClassid() {
        return classid;
    }

    public void setPartstr(String partstr) {
        this.partstr = partstr;
    }

    public String getPartstr() {
        return partstr;
    }

    public void setBanzustr(String banzustr) {
        this.banzustr = banzustr;
    }

    public String getBanzustr() {
        return banzustr;
    }

    public void setLessonjson(String lessonjson) {
        this.lessonjson = lessonjson;
    }

    public String getLessonjson() {
        return lessonjson;
    }

    public void setLessonlist(List<String> lessonlist) {
        this.lessonlist = lessonlist;
    }

    public List<String> getLessonlist() {
        return lessonlist;
    }

    public void setPer(int per) {
        this.per = per;
    }

    public int getPer() {
        return per;
    }


}
