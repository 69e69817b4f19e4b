/*
 * Static wrappers around the shared request manager. Each one builds its parameters with
 * MapBuilder, names a server action and returns the resulting Observable; getUploadMessage is the
 * exception and subscribes itself. The valueGet calls are given a target class, while the
 * originalRequest calls hand back the raw Data<JSONObject>. Side effects run only when a value is
 * emitted: the config goes to CommonAppConfig, the follow state to EventBus, and the upload config
 * to SpUtil.
 */
package com.draveno.common.api;

import com.alibaba.fastjson.JSONObject;
import com.draveno.common.CommonAppConfig;
import com.draveno.common.bean.ConfigBean;
import com.draveno.common.event.FollowEvent;
import com.draveno.common.server.MapBuilder;
import com.draveno.common.server.RequestFactory;
import com.draveno.common.server.entity.Data;
import com.draveno.common.server.observer.DefaultObserver;
import com.draveno.common.utils.SpUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * Services that every module uses: the app config, study records, points and following.
 */
public class CommonAPI {

    /**
     * 获取配置，并保存
     */
    public static Observable<ConfigBean> getConfig() {
        Map<String, Object> map = MapBuilder.factory().build();
        // doOnNext stores each emitted config in CommonAppConfig before the caller's own onNext
        // receives it.
        return RequestFactory.getRequestManager().valueGet("Home.GetConfig", map, ConfigBean.class, false)
                .doOnNext(new Consumer<ConfigBean>() {
                    @Override
                    public void accept(ConfigBean bean) {
                        CommonAppConfig.setConfig(bean);
                    }
                });
    }

    /**
     * 开始学习一课时，返回学习记录 learnid
     */
    public static Observable<Data<JSONObject>> setStart(String courseid, String lessonid) {
        // Both ids are passed through unchanged, and the learnid comes back inside the raw data
        // for later use with updateLength.
        Map<String, Object> map = MapBuilder.factory().put("courseid", courseid).put("lessonid", lessonid).build();
        return RequestFactory.getRequestManager().originalRequest("Course.SetStart", map);
    }

    /**
     * 更新视频观看进度
     */
    public static Observable<Data<JSONObject>> updateStudyTime(String courseid, String lessonid, int isover, long videotime) {
        // isover is sent as an int and videotime as a long, both taken as given.
        Map<String, Object> map = MapBuilder.factory().put("courseid", courseid).put("lessonid", lessonid)
                .put("isover", isover).put("videotime", videotime).build();
        return RequestFactory.getRequestManager().originalRequest("Course.UpStudyTime", map);
    }

    /**
     * 更新学习时长
     */
    public static Observable<Data<JSONObject>> updateLength(String courseid, String lessonid, String learnid) {
        Map<String, Object> map = MapBuilder.factory().put("courseid", courseid).put("lessonid", lessonid)
                .put("learnid", learnid).build();
        return RequestFactory.getRequestManager().originalRequest("Course.UpLength", map);
    }

    /**
     * 记录看过的视频
     */
    public static Observable<Data<JSONObject>> setFirstVideo(String courseid, String lessonid) {
        Map<String, Object> map = MapBuilder.factory().put("courseid", courseid).put("lessonid", lessonid).build();
        return RequestFactory.getRequestManager().originalRequest("Course.SetFirstVideo", map);
    }

    /**
     * 刷题积分
     */
    public static Observable<Data<JSONObject>> setSuaTiJifen() {
        // No parameters: the builder yields an empty map.
        return RequestFactory.getRequestManager().originalRequest("Integral.SetBrush", MapBuilder.factory().build());
    }

    /**
     * 登录积分
     */
    public static Observable<Data<JSONObject>> setLoginJifen() {
        return RequestFactory.getRequestManager().originalRequest("Integral.SetLogin", MapBuilder.factory().build());
    }

    /**
     * 关注/取消关注，返回新的关注状态；新状态也作为 FollowEvent 发出
     */
    public static Observable<Integer> setAttention(String touid, boolean showMsg) {
        Map<String, Object> map = MapBuilder.factory().put("touid", touid).build();
        return RequestFactory.getRequestManager().valueGet("User.SetAttent", map, JSONObject.class, showMsg)
                .map(new Function<JSONObject, Integer>() {
                    @Override
                    public Integer apply(JSONObject info) {
                        // fastjson's getIntValue gives 0 when the key is absent, so a missing
                        // field is posted and returned as 0. The event uses the touid captured
                        // from the argument and is posted inside map, before the subscriber sees
                        // the value.
                        int isattent = info.getIntValue("isattent");
                        EventBus.getDefault().post(new FollowEvent(touid, isattent));
                        return isattent;
                    }
                });
    }

    /**
     * 获取上传配置，并保存
     */
    public static void getUploadMessage() {
        // Returns nothing, so callers cannot wait on the result; it can only be read back from
        // SpUtil under "uploadConfig" as JSON text.
        RequestFactory.getRequestManager().valueGet("Upload.GetConfig", MapBuilder.factory().build(), JSONObject.class, false)
                .subscribe(new DefaultObserver<JSONObject>() {
                    @Override
                    public void onNext(JSONObject info) {
                        SpUtil.getInstance().setStringValue("uploadConfig", info.toJSONString());
                    }
                });
    }
}
