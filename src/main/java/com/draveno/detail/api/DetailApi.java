/*
 * Static wrappers for the detail-page server calls. Each method builds a parameter map with
 * MapBuilder and hands it to RequestFactory's request manager under a service name. The list calls
 * use get with an element class and return parsed beans. checkVipCourse and buyProject use
 * originalRequest and return the raw Data, so the caller reads code, msg and info itself.
 */
package com.draveno.detail.api;

import com.alibaba.fastjson.JSONObject;
import com.draveno.common.bean.CoinPayBean;
import com.draveno.common.server.MapBuilder;
import com.draveno.common.server.RequestFactory;
import com.draveno.common.server.entity.Data;
import com.draveno.detail.course.bean.CourseLevel1Bean;
import com.draveno.detail.evaluate.bean.EvaluateBean;
import com.draveno.inside.bean.ProjectBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * 详情页的接口：课程/内容详情、学习计划课时、观看检查、支付方式、购买与评价
 */
public class DetailApi {

    /**
     * 项目详情，按 cs 解析（ContentBean、CourseBean、LiveBean...）
     */
    public static <T extends ProjectBean> Observable<T> getProjectDetail(String id, Class<T> cs) {
        // The id is sent as courseid whatever the project type; cs only decides which bean class
        // the response is parsed into.
        Map<String, Object> map = MapBuilder.factory().put("courseid", id).build();
        return RequestFactory.getRequestManager().valueGet("Course.GetDetail", map, cs, false);
    }

    /**
     * 检查能否观看内容：code 0 可看，VipHelper.CODE_NEED_VIP 需要会员，其他为服务端的提示
     */
    public static Observable<Data<JSONObject>> checkVipCourse(ProjectBean bean) {
        // Both the project id and the lesson id are sent, so a single lesson inside a course is
        // checked on its own. CourseCatalogueViewProxy fills both on the ContentBean it passes in.
        Map<String, Object> map = MapBuilder.factory()
                .put("courseid", bean.getId())
                .put("lessonid", bean.getLessionId())
                .build();
        return RequestFactory.getRequestManager().originalRequest("Course.CheckVip", map);
    }

    /**
     * 学习计划的课时列表
     */
    public static Observable<List<CourseLevel1Bean>> getStudyMapLessonList(String id) {
        // A study plan is keyed by planid, while getCourseLessonList uses courseid; both parse the
        // result into CourseLevel1Bean.
        Map<String, Object> map = MapBuilder.factory().put("planid", id).build();
        return RequestFactory.getRequestManager().get("App.Studyplan.GetLessons", map, CourseLevel1Bean.class, false);
    }

    /**
     * 课程的课时列表
     */
    public static Observable<List<CourseLevel1Bean>> getCourseLessonList(String id) {
        Map<String, Object> map = MapBuilder.factory().put("courseid", id).build();
        return RequestFactory.getRequestManager().get("Course.GetLessons", map, CourseLevel1Bean.class, false);
    }

    /**
     * 支付方式列表
     */
    public static Observable<List<CoinPayBean>> getPayList() {
        // Sends no parameters.
        Map<String, Object> map = MapBuilder.factory().build();
        return RequestFactory.getRequestManager().get("Pay.GetPayList", map, CoinPayBean.class, false);
    }

    /**
     * 购买课程：按所选支付方式下单，info 里有订单号 orderid
     */
    public static Observable<Data<JSONObject>> buyProject(String id, String payId) {
        // payId is the id of the CoinPayBean picked in the pay dialog. A code of 0 means the order
        // was placed, and its orderid is read from the first info object.
        Map<String, Object> map = MapBuilder.factory().put("courseid", id).put("payid", payId).build();
        return RequestFactory.getRequestManager().originalRequest("Course.Buy", map);
    }

    /**
     * 评价列表
     */
    public static Observable<List<EvaluateBean>> getEvaluateList(String id, int page) {
        // page is passed as p; EvaluateListViewProxy feeds it the page number from RxRefreshView.
        Map<String, Object> map = MapBuilder.factory().put("courseid", id).put("p", page).build();
        return RequestFactory.getRequestManager().get("Course.GetEvaluate", map, EvaluateBean.class, false);
    }
}
