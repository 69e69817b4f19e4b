/*
 * A group of brush-question items; each BrushQuestionBean1 can point back to its group through
 * setGroup.
 */
package com.draveno.homework.exam.bean;

import java.util.List;

/**
 * 刷题的分组
 */
public class BrushQuestionBean0 {
    private List<BrushQuestionBean1> list;

    public List<BrushQuestionBean1> getList() {
        return list;
    }

    public void setList(List<BrushQuestionBean1> list) {
        this.list = list;
    }
}
