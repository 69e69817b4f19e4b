/*
 * Exam record with a name, a count stored as text in nums, and two project lists, com and recom,
 * which are only set here.
 */
package com.draveno.homework.exam.bean;

import com.draveno.inside.bean.ProjectBean;

import java.util.List;

/**
 * 考试
 */
public class ExamBean {
    private String name;
    private String nums;
    private List<ProjectBean> com;
    private List<ProjectBean> recom;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNums() {
        return nums;
    }

    public void setNums(String nums) {
        this.nums = nums;
    }

    public void setCom(List<ProjectBean> com) {
        this.com = com;
    }

    public void setRecom(List<ProjectBean> recom) {
        this.recom = recom;
    }
}
