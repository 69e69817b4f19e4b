package com.draveno.main.spread.bean;

import java.util.List;

/**
 * Wrapper holding a page of points records.
 */
public class IntegralListBean {

    private List<IntegralRecordBean> list;

    public List<IntegralRecordBean> getList() {
        return list;
    }

    public void setList(List<IntegralRecordBean> list) {
        this.list = list;
    }
}
