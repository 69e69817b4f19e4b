package com.draveno.homework.exam.bean;

/**
 * 刷题分组中的一项
 */
public class BrushQusongestionBean1 {
    private BrushQusongestionBean0 group;

    public void setGroup(BrushQusongestionBean0 group) {
        this.group = group;
    }
}
