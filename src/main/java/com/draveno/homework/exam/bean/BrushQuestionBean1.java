/*
 * An item that holds a reference back to the group containing it.
 */
package com.draveno.homework.exam.bean;

/**
 * 刷题分组中的一项
 */
public class BrushQuestionBean1 {
    private BrushQuestionBean0 group;

    public void setGroup(BrushQuestionBean0 group) {
        this.group = group;
    }
}
