/*
 * Requests the user's own course list from Course.GetMyCourse, filtered by status and keyword and
 * paged by p. It returns the raw Data response for the caller to read.
 */
package com.draveno.detail.course.api;

import com.alibaba.fastjson.JSONObject;
import com.draveno.common.server.MapBuilder;
import com.draveno.common.server.RequestFactory;
import com.draveno.common.server.entity.Data;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 课程的接口
 */
public class CourseAPI {

    /**
     * 我的课程：status 0 全部、1 未开始、2 学习中、3 已学完，keyword 为搜索词
     */
    public static Observable<Data<JSONObject>> getMyCourseList(int status, int page, String keyword) {
        Map<String, Object> map = MapBuilder.factory()
                .put("status", status)
                .put("p", page)
                .put("keyword", keyword)
                .build();
        return RequestFactory.getRequestManager().originalRequest("Course.GetMyCourse", map);
    }
}
