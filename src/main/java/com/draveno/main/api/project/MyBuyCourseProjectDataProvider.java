package com.draveno.main.api.project;

import com.alibaba.fastjson.JSONObject;
import com.draveno.common.server.entity.Data;
import com.draveno.main.api.MainAPI;

import io.reactivex.Observable;

import java.io.Serializable;

/**
 * 已购课程的列表数据，交给 ProjectListActivity 分页取
 */
public class MyBuyCourseProjectDataProvider implements Serializable {

    public Observable<Data<JSONObject>> getData(int p) {
        return MainAPI.getMyBuyCourseList(p);
    }
}
