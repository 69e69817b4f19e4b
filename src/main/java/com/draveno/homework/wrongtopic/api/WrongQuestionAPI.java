/*
 * One static call puts its four arguments into a query map and asks the shared request manager for
 * the "Wrongbook.GetList" endpoint, which emits the rows as a list of untyped JSON objects.
 */
package com.draveno.homework.wrongtopic.api;

import com.alibaba.fastjson.JSONObject;
import com.draveno.common.server.MapBuilder;
import com.draveno.common.server.RequestFactory;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * 错题本的请求
 */
public class WrongQuestionAPI {

    /**
     * 错题列表
     *
     * @param type    错题来源 1试题库、2闯关答题、3考试模拟
     * @param classid 分类id
     * @param testsid 考试id，0 为不限
     * @param p       页码
     */
    public static Observable<List<JSONObject>> getHomeworkList(int type, String classid, int testsid, int p) {
        // The keys are the server's parameter names; renaming one changes the request.
        Map<String, Object> params = MapBuilder.factory()
                .put("type", type)
                .put("classid", classid)
                .put("testsid", testsid)
                .put("p", p)
                .build();
        return RequestFactory.getRequestManager().get("Wrongbook.GetList", params, JSONObject.class, false);
    }
}
