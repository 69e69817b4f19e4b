/*
 * Plain data holder for a practice report: every field has a getter and a setter with no checks,
 * so each value comes back exactly as it was set, null included.
 */
package com.draveno.homework.exam.bean;

import java.util.List;

/**
 * 练习报告
 */
public class PracticeBean {
    private String id;
    private String classname;
    private String endtime;
    private String nums;
    private String correct_nums;
    private String error_nums;
    /**
     * Rate is the only numeric field; the counts above are kept as strings, so callers must parse
     * them before doing any arithmetic.
     */
    private int rate;
    private String length;
    /**
     * Sheet holds one Integer per entry; the getter returns the stored list reference itself, so
     * changes made through it affect this bean.
     */
    private List<Integer> sheet;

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

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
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

    public String getError_nums() {
        return error_nums;
    }

    public void setError_nums(String error_nums) {
        this.error_nums = error_nums;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public List<Integer> getSheet() {
        return sheet;
    }

    public void setSheet(List<Integer> sheet) {
        this.sheet = sheet;
    }
}
