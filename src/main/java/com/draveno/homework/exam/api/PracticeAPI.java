/*
 * Wraps the brush-practice server actions (the "Brush." names) as static methods that each build a
 * parameter map and pass it, with an action name, to the shared request manager, returning an
 * RxJava Observable. Boolean results come from commit, single objects from valueGet and lists from
 * get. Some methods repeat ExamAPI calls to the same actions, namely Tests.GetList,
 * Wrongbook.SetWrong and Topic.GetFavList. upTime alone adds a sign entry computed from the map
 * before sending. There are no fields, so no state is shared between calls.
 */
package com.draveno.homework.exam.api;

import com.alibaba.fastjson.JSONObject;
import com.draveno.common.server.MapBuilder;
import com.draveno.common.server.RequestFactory;
import com.draveno.common.utils.StringUtil;
import com.draveno.homework.exam.bean.ExamBean;
import com.draveno.homework.exam.bean.PracticeBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class PracticeAPI {

    /**
     * 设置刷题题目数量
     */
    public static Observable<Boolean> setNums(String num) {
        // The count is passed as a string under "nums" and is not parsed or range-checked here.
        Map<String, Object> params = MapBuilder.factory()
                .put("nums", num)
                .build();
        return RequestFactory.getRequestManager().commit("Brush.SetNums", params, true);
    }

    /**
     * 刷题答题提交
     *
     * @param brushid 刷题id
     * @param result  答题结果
     */
    public static Observable<Boolean> setAnswer(String brushid, String result) {
        // result is a pre-built answer string for the brush session identified by brushid.
        Map<String, Object> params = MapBuilder.factory()
                .put("brushid", brushid)
                .put("result", result)
                .build();
        return RequestFactory.getRequestManager().commit("Brush.SetAnswer", params, true);
    }

    public static Observable<Boolean> endBrush(String brushid, long time) {
        // The elapsed time goes under the "length" key; nothing here converts its unit, so the
        // server receives whatever the caller measured.
        Map<String, Object> params = MapBuilder.factory()
                .put("brushid", brushid)
                .put("length", time)
                .build();
        return RequestFactory.getRequestManager().commit("Brush.End", params, true);
    }

    public static Observable<JSONObject> getPracticeResult(String brushid) {
        Map<String, Object> params = MapBuilder.factory()
                .put("brushid", brushid)
                .build();
        // Calls the same Brush.GetDetail action as getDetail, but the reply stays a raw JSONObject
        // instead of a PracticeBean.
        return RequestFactory.getRequestManager().valueGet("Brush.GetDetail", params, JSONObject.class, true);
    }

    /**
     * 获取分组排行
     *
     * @param classiIds classiId1,classiId2
     */
    public static Observable<JSONObject> getToplist(String classiIds) {
        // classiIds is comma-joined, for example "2,5", and is sent under the "classids" key.
        Map<String, Object> params = MapBuilder.factory()
                .put("classids", classiIds)
                .build();
        return RequestFactory.getRequestManager().valueGet("Brush.GetToplist", params, JSONObject.class, false);
    }

    /**
     * 本轮刷题的内容
     *
     * @param brushid 刷题id
     * @param type    0=全部 1=收藏
     */
    public static Observable<JSONObject> getTopicQuestionList(String brushid, int type) {
        Map<String, Object> params = MapBuilder.factory()
                .put("brushid", brushid)
                .put("type", type)
                .build();
        // type 0 returns every question of the session and 1 only the favourited ones.
        return RequestFactory.getRequestManager().valueGet("Brush.GetBrushTopic", params, JSONObject.class, false);
    }

    /**
     * 考试列表
     */
    public static Observable<List<ExamBean>> getExamList(String catid, int p) {
        Map<String, Object> params = MapBuilder.factory()
                .put("catid", catid)
                .put("p", p)
                .build();
        // Same action and keys as ExamAPI.getExamList.
        return RequestFactory.getRequestManager().get("Tests.GetList", params, ExamBean.class, true);
    }

    /**
     * 加入错题本
     *
     * @param type   错题来源 1试题库、2闯关答题、3考试模拟 necessary
     * @param testId 考试id optional
     * @param qid    问题id necessary
     * @param ans    用户答案 necessary
     * @param status true加入错题本(1)，false移出错题本(2)
     */
    public static Observable<Boolean> addWrongBook(int type, String testId, String qid, String ans, boolean status) {
        Map<String, Object> params = MapBuilder.factory()
                .put("type", type)
                .put("testsid", testId)
                .put("qid", qid)
                .put("ans", ans)
                .put("status", (status ? 1 : 2))
                .build();
        // Same action and status mapping as ExamAPI.addWrongBook: true sends 1 and false sends 2.
        return RequestFactory.getRequestManager().commit("Wrongbook.SetWrong", params, true);
    }


    /**
     * 收藏列表
     */
    public static Observable<List<JSONObject>> getFavList() {
        Map<String, Object> params = MapBuilder.factory()
                .build();
        return RequestFactory.getRequestManager().get("Topic.GetFavList", params, JSONObject.class, false);
    }

    /***
     * 详情
     */
    public static Observable<PracticeBean> getDetail(String brushId) {
        Map<String, Object> params = MapBuilder.factory().put("brushid", brushId)
                .build();
        return RequestFactory.getRequestManager().valueGet("Brush.GetDetail", params, PracticeBean.class, true);
    }

    /**
     * 更新使用时间
     *
     * @param brushid 刷题id
     * @param time    使用时长
     */
    public static Observable<Boolean> upTime(String brushid,long time) {
        Map<String, Object> params = MapBuilder.factory()
                .put("brushid",brushid)
                .put("length",time)
                .build();
        // The sign is computed once brushid and length are already in the map. It is put only
        // after createSign returns, so the sign entry is never part of its own input.
        params.put("sign", StringUtil.createSign(params, "uid", "token", "brushid", "length"));
        return RequestFactory.getRequestManager().commit("Brush.UpTime", params, true);
    }

}
