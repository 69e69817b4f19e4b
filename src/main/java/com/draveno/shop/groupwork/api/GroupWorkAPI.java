/*
 * Builds the parameters for the group work list and detail calls and returns RequestFactory
 * Observables. The list call parses its reply into GroupworkBean items through get, and the detail
 * call parses one GroupworkBean through valueGet.
 */
package com.draveno.shop.groupwork.api;

import com.draveno.common.server.MapBuilder;
import com.draveno.common.server.RequestFactory;
import com.draveno.shop.groupwork.bean.GroupworkBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * 拼团的接口
 */
public class GroupWorkAPI {

    /**
     * 一个课程（type 0）或套餐（type 1）正在进行的拼团
     */
    public static Observable<List<GroupworkBean>> getGroupWorkList(int type, String id, int p) {
        // type, id and p go out under those keys, with p choosing the page of Pink.GetList
        // results.
        Map<String, Object> map = MapBuilder.factory()
                .put("type", type)
                .put("id", id)
                .put("p", p)
                .build();
        return RequestFactory.getRequestManager().get("Pink.GetList", map, GroupworkBean.class, false);
    }

    /**
     * 拼团详情
     */
    public static Observable<GroupworkBean> getPinkInfo(String pinkid) {
        Map<String, Object> map = MapBuilder.factory().put("pinkid", pinkid).build();
        return RequestFactory.getRequestManager().valueGet("Pink.GetInfo", map, GroupworkBean.class, false);
    }
}
