package com.draveno.homework.exam.bean;

import java.util.List;

/**
 * 刷题的分组
 */
public class BrushQusongestionBean0 {
    private List<BrushQusongestionBean1> list;

    public List<BrushQusongestionBean1> getList() {
        return list;
    }

    public void setList(List<BrushQusongestionBean1> list) {
        this.list = list;
    }
}
