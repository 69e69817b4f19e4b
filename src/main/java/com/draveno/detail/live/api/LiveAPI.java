/*
 * Builds the parameter map for the two live-room server calls and returns each call as an RxJava
 * Observable. Both calls send the same three ids under the keys liveuid, courseid and lessonid.
 * checkLive keeps the reply as raw JSON, while enterRoom has it parsed into a LiveBean.
 */
package com.draveno.detail.live.api;

import com.alibaba.fastjson.JSONObject;
import com.draveno.common.server.MapBuilder;
import com.draveno.common.server.RequestFactory;
import com.draveno.common.server.entity.Data;
import com.draveno.inside.bean.LiveBean;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 直播的接口
 */
public class LiveAPI {

    /**
     * 检查能否进入直播：info 里 islive（2 已结束）、rtc_type（2 回放）、recordlist（回放地址）
     */
    public static Observable<Data<JSONObject>> checkLive(String liveUid, String courseId, String lessonId) {
        Map<String, Object> map = MapBuilder.factory()
                .put("liveuid", liveUid)
                .put("courseid", courseId)
                .put("lessonid", lessonId)
                .build();
        // No bean type is given here, so the reply stays a JSONObject inside Data and the caller
        // reads its fields by name.
        return RequestFactory.getRequestManager().originalRequest("Live.CheckLive", map);
    }

    /**
     * 进入直播间，返回拉流地址、聊天服务器、直播状态等
     */
    public static Observable<LiveBean> enterRoom(String liveUid, String courseId, String lessonId) {
        Map<String, Object> map = MapBuilder.factory()
                .put("liveuid", liveUid)
                .put("courseid", courseId)
                .put("lessonid", lessonId)
                .build();
        // valueGet maps the reply onto LiveBean; the last argument, false, is passed to the
        // request manager unchanged.
        return RequestFactory.getRequestManager().valueGet("Live.EnterRoom", map, LiveBean.class, false);
    }
}
