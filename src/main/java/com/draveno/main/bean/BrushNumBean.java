package com.draveno.main.bean;

import java.util.List;

/**
 * Daily question count: the allowed values and the current one.
 */
public class BrushNumBean {

    private List<String> allow;
    private String nums;

    public List<String> getAllow() {
        return allow;
    }

    public void setAllow(List<String> allow) {
        this.allow = allow;
    }

    public String getNums() {
        return nums;
    }

    public void setNums(String nums) {
        this.nums = nums;
    }
}
