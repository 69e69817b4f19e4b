/*
 * Requests each page from MainAPI.getMyBuyCourseList and, since it has no fields, uses the base
 * format, which reads info with ProjectDataHelper.formatProject.
 */
package com.draveno.main.api.project;

import com.alibaba.fastjson.JSONObject;
import com.draveno.common.server.entity.Data;
import com.draveno.main.api.MainAPI;

import io.reactivex.Observable;

/**
 * 已购课程：登录用户买过的项目
 */
public class MyBuyCourseProjectDataProvider extends ProjectDataProvider {

    @Override
    public Observable<Data<JSONObject>> getData(int p) {
        return MainAPI.getMyBuyCourseList(p);
    }
}
