/*
 * Requests one page of the packages that contain a given course.
 */
package com.draveno.detail.packge.api;

import com.draveno.common.server.MapBuilder;
import com.draveno.common.server.RequestFactory;
import com.draveno.inside.bean.PackgeBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * 套系的接口
 */
public class PackgeAPI {

    /**
     * 含有这门课程的套系
     */
    public static Observable<List<PackgeBean>> getListByCourse(String courseId, int page) {
        Map<String, Object> map = MapBuilder.factory().put("courseid", courseId).put("p", page).build();
        // get parses the reply into a List of PackgeBean; the last argument, false, is passed to
        // the request manager unchanged.
        return RequestFactory.getRequestManager().get("Package.GetListByCourse", map, PackgeBean.class, false);
    }
}
