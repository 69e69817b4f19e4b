/*
 * Holds one practice history entry. status, starttime and both counts are strings as received, so
 * any comparison or arithmetic on nums and correct_nums needs parsing first.
 */
package com.draveno.main.practice.bean;

/**
 * 练习历史
 */
public class PracticeHistoryBean {
    private String id;
    private String classname;
    /**
     * A string, not a number or enum, so readers must compare it as text.
     */
    private String status;
    private String starttime;
    private String nums;
    private String correct_nums;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClassname() {
        return classname;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getNums() {
        return nums;
    }

    public void setNums(String nums) {
        this.nums = nums;
    }

    public String getCorrect_nums() {
        return correct_nums;
    }

    public void setCorrect_nums(String correct_nums) {
        this.correct_nums = correct_nums;
    }
}
