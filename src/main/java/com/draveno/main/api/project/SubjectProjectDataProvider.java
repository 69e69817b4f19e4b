/*
 * Pages one class's projects: setClassId stores the id, getData sends it with each page to
 * MainAPI.getClassCourse, and the inherited format reads the answer.
 */
package com.draveno.main.api.project;

import com.alibaba.fastjson.JSONObject;
import com.draveno.common.server.entity.Data;
import com.draveno.main.api.MainAPI;

import io.reactivex.Observable;

/**
 * 科目的课程：一个班级（classId）在当前年级下的项目
 */
public class SubjectProjectDataProvider extends ProjectDataProvider {
    /**
     * Set it before the first getData call, because getData reads it again for every page.
     */
    private String mClassId;

    public void setClassId(String classId) {
        mClassId = classId;
    }

    @Override
    public Observable<Data<JSONObject>> getData(int p) {
        return MainAPI.getClassCourse(mClassId, p);
    }
}
