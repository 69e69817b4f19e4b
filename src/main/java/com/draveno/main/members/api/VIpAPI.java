/*
 * Builds the member requests. Each method puts its arguments into a map with MapBuilder and sends
 * it under a method name through RequestFactory's request manager. getMyVip asks for a value typed
 * as MyRemeberBean, while payVip and getVipCourseList return the raw Data<JSONObject>.
 */
package com.draveno.main.members.api;

import com.alibaba.fastjson.JSONObject;
import com.draveno.common.server.MapBuilder;
import com.draveno.common.server.RequestFactory;
import com.draveno.common.server.entity.Data;
import com.draveno.main.members.bean.MyRemeberBean;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 会员的接口
 */
public class VIpAPI {

    /**
     * 我的会员：当前等级和可开通的会员（套餐、权益）
     */
    public static Observable<MyRemeberBean> getMyVip() {
        Map<String, Object> map = MapBuilder.factory().build();
        return RequestFactory.getRequestManager().valueGet("Vip.GetMyVip", map, MyRemeberBean.class, false);
    }

    /**
     * 开通会员下单：payid 支付方式，vipid 会员等级，type 套餐；答复里有 orderid
     */
    public static Observable<Data<JSONObject>> payVip(String payid, String vipid, String type) {
        // The keys must match the server's parameter names exactly, so payid, vipid and type are
        // sent under these strings.
        Map<String, Object> map = MapBuilder.factory()
                .put("payid", payid)
                .put("vipid", vipid)
                .put("type", type)
                .build();
        return RequestFactory.getRequestManager().originalRequest("Vip.Pay", map);
    }

    /**
     * 会员课程：type 0 套餐，1 课程，2 直播，3 内容
     */
    public static Observable<Data<JSONObject>> getVipCourseList(String type, int p) {
        // p is the page number the caller pages with; type is passed on unchanged as a string.
        Map<String, Object> map = MapBuilder.factory()
                .put("type", type)
                .put("p", p)
                .build();
        return RequestFactory.getRequestManager().originalRequest("Vip.GetCourse", map);
    }
}
