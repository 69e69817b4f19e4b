/*
 * Wraps a list of StudyTimeBean; getList copies it into a new List<IntegralRecordBean>, because a
 * List<StudyTimeBean> cannot be returned as that type directly.
 */
package com.draveno.main.spread.bean;

import java.util.ArrayList;
import java.util.List;

public class StudyTimeListBean {

    private List<StudyTimeBean> list;

    public List<IntegralRecordBean> getList() {
        List<IntegralRecordBean> data = new ArrayList<>();
        for (StudyTimeBean bean: list) {
            data.add(bean);
        }
        return data;
    }

    public void setList(List<StudyTimeBean> list) {
        this.list = list;
    }
}
