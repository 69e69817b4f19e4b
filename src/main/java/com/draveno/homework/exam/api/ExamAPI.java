/*
 * Wraps the exam, topic-bank, favourite and wrong-book server actions as static methods. Each
 * method builds a parameter map with MapBuilder and passes it to the shared request manager from
 * RequestFactory, together with an action name such as "Tests.GetList". Boolean results go through
 * commit, single objects through valueGet and lists through get; checkTest alone uses
 * originalRequest and keeps the Data wrapper. A few methods add an RxJava map step that turns the
 * raw reply into beans before subscribers see it. There are no fields, so the methods share no
 * state and need no call order.
 */
package com.draveno.homework.exam.api;

import com.alibaba.fastjson.JSONObject;
import com.draveno.common.server.MapBuilder;
import com.draveno.common.server.RequestFactory;
import com.draveno.common.server.entity.Data;
import com.draveno.homework.exam.bean.BrushQuestionBean0;
import com.draveno.homework.exam.bean.BrushQuestionBean1;
import com.draveno.homework.exam.bean.CertificateBean;
import com.draveno.homework.exam.bean.ExamBean;
import com.draveno.homework.exam.bean.ExamQuestionBean;
import com.draveno.homework.exam.bean.ExamTitleBean;
import com.draveno.homework.exam.business.ExamHelper;
import com.draveno.inside.busniess.data.ProjectDataHelper;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.Map;

public class ExamAPI {

    /**
     * 删除错题
     */
    public static Observable<Boolean> delWrong(String id) {
        // The wrong-book entry id is the only parameter sent.
        Map<String, Object> params = MapBuilder.factory()
                .put("id", id)
                .build();
        return RequestFactory.getRequestManager().commit("Wrongbook.Del", params, true);
    }

    /**
     * 设置提交试卷
     *
     * @param testsId 考试id
     * @param result  考试题目的答题结果
     */
    public static Observable<Boolean> setAnswer(String testsId, String result) {
        // The whole answer set travels as one pre-built string under "result"; nothing here builds
        // or checks its format.
        Map<String, Object> params = MapBuilder.factory()
                .put("testsid", testsId)
                .put("result", result)
                .build();
        return RequestFactory.getRequestManager().commit("Tests.SetAnswer", params, true);
    }

    /**
     * 结束考试
     */
    public static Observable<Boolean> endTests(String testsId) {
        Map<String, Object> params = MapBuilder.factory()
                .put("testsid", testsId)
                .build();
        return RequestFactory.getRequestManager().commit("Tests.EndTests", params, true);
    }


    /**
     * 考试结果
     */
    public static Observable<JSONObject> getScoreResult(String testsid) {
        Map<String, Object> params = MapBuilder.factory()
                .put("testsid", testsid)
                .build();
        // valueGet parses the reply into one JSONObject rather than a list, so callers read the
        // score fields by key.
        return RequestFactory.getRequestManager().valueGet("Tests.GetScore", params, JSONObject.class, true);
    }

    /**
     * 考试列表
     */
    public static Observable<List<ExamBean>> getExamList(String catid, int p) {
        // p is the page number sent with the category id; getMyExamList builds the identical map
        // and differs only in the action name.
        Map<String, Object> params = MapBuilder.factory()
                .put("catid", catid)
                .put("p", p)
                .build();
        return RequestFactory.getRequestManager().get("Tests.GetList", params, ExamBean.class, true);
    }

    /**
     * 我的考试
     */
    public static Observable<List<ExamBean>> getMyExamList(String catid, int p) {
        Map<String, Object> params = MapBuilder.factory()
                .put("catid", catid)
                .put("p", p)
                .build();
        return RequestFactory.getRequestManager().get("Tests.GetMyTests", params, ExamBean.class, true);
    }

    /**
     * 收藏题目
     *
     * @param type 1收藏，2取消收藏
     */
    public static Observable<Boolean> setFav(String testid, String brushid, String qid, int type) {
        // Sends both the exam id and the brush id along with the question id; type 1 adds the
        // favourite and type 2 removes it.
        Map<String, Object> params = MapBuilder.factory()
                .put("testid", testid)
                .put("brushid", brushid)
                .put("qid", qid)
                .put("type", type)
                .build();
        return RequestFactory.getRequestManager().commit("Topic.SetFav", params, true);
    }

    /**
     * 收藏题目
     *
     * @param type 1/2 收藏/取消收藏
     */
    public static Observable<Boolean> setFav(String classid, String qid, int type) {
        // The classid argument goes under the "testid" key and no brushid is sent, so both
        // overloads reach Topic.SetFav with the same key for the first id; BrushQuestionActivity
        // calls this form with "0" as that id.
        Map<String, Object> params = MapBuilder.factory()
                .put("testid", classid)
                .put("qid", qid)
                .put("type", type)
                .build();
        return RequestFactory.getRequestManager().commit("Topic.SetFav", params, true);
    }

    /**
     * 试题库列表
     *
     * @param classids classid1,classid2,classid3
     */
    public static Observable<List<ExamQuestionBean>> geTopicQuestionList(String classids) {
        Map<String, Object> params = MapBuilder.factory()
                .put("classids", classids)
                .build();
        // The list is fetched as raw JSONObjects and then converted by ExamHelper.parseExamList
        // inside map, so subscribers receive ExamQuestionBean items. classids is a comma-joined
        // string, for example "3,7".
        return RequestFactory.getRequestManager().get("Topic.GetList", params, JSONObject.class, false)
                .map(new Function<List<JSONObject>, List<ExamQuestionBean>>() {
                    @Override
                    public List<ExamQuestionBean> apply(List<JSONObject> jsonObjects) throws Exception {
                        return ExamHelper.parseExamList(jsonObjects);
                    }
                });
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
        // status true becomes 1 and false becomes 2, so one action both adds and removes. For
        // instance, addWrongBook(1, "0", qid, ans, true) sends type=1, testsid="0", status=1.
        Map<String, Object> params = MapBuilder.factory()
                .put("type", type)
                .put("testsid", testId)
                .put("qid", qid)
                .put("ans", ans)
                .put("status", (status ? 1 : 2))
                .build();
        return RequestFactory.getRequestManager().commit("Wrongbook.SetWrong", params, true);
    }

    /**
     * 检测用户是否可考试
     *
     * @param catId 试卷id
     */
    public static Observable<Boolean> checkTests(String catId, int p) {
        Map<String, Object> params = MapBuilder.factory()
                .put("catid", catId)
                .put("p", p)
                .build();
        // Sends catid and p to Tests.Check through commit, so only a Boolean comes back; checkTest
        // below calls the same action with testsid and type instead.
        return RequestFactory.getRequestManager().commit("Tests.Check", params, true);
    }

    /**
     * 题库试题列表
     *
     * @param testsid 试卷id
     * @param type    0=全部试题 1=收藏试题
     */
    public static Observable<JSONObject> getTopicQuestionList(String testsid, int type) {
        Map<String, Object> params = MapBuilder.factory()
                .put("testsid", testsid)
                .put("type", type)
                .build();
        // type 0 asks for all questions and 1 for favourites only; the reply is one JSONObject
        // that the caller unpacks.
        return RequestFactory.getRequestManager().valueGet("Tests.GetTopic", params, JSONObject.class, false);
    }

    /**
     * 收藏列表
     */
    public static Observable<List<JSONObject>> getFavList() {
        Map<String, Object> params = MapBuilder.factory()
                .build();
        return RequestFactory.getRequestManager().get("Topic.GetFavList", params, JSONObject.class, false);
    }

    /**
     * 收藏列表
     *
     * @param type 收藏来源
     */
    public static Observable<List<JSONObject>> getFavList(int type, String classid) {
        // Same action as the no-argument form, narrowed by source type and classid.
        Map<String, Object> params = MapBuilder.factory()
                .put("type", type)
                .put("classid", classid)
                .build();

        return RequestFactory.getRequestManager().get("Topic.GetFavList", params, JSONObject.class, false);
    }

    public static Observable<Data<JSONObject>> checkTest(String testsId, int type) {
        Map<String, Object> params = MapBuilder.factory()
                .put("testsid", testsId)
                .put("type", type)
                .build();
        // originalRequest keeps the Data wrapper around the JSONObject instead of reducing the
        // reply to a Boolean as checkTests does.
        return RequestFactory.getRequestManager().originalRequest("Tests.Check", params);
    }

    /**
     * 刷题的分组
     */
    public static Observable<List<BrushQuestionBean0>> getBrushTopicBank() {
        Map<String, Object> params = MapBuilder.factory()
                .build();
        // After parsing, each child BrushQuestionBean1 gets a back-reference to its parent group
        // through setGroup; for a group holding three children, all three point at that same group
        // object. The same list instance is returned after this in-place change.
        return RequestFactory.getRequestManager().get("Topic.GetClassList", params, BrushQuestionBean0.class, false)
                .map(new Function<List<BrushQuestionBean0>, List<BrushQuestionBean0>>() {
                    @Override
                    public List<BrushQuestionBean0> apply(List<BrushQuestionBean0> brushQuestionBean0s) throws Exception {
                        for (BrushQuestionBean0 brushQuestionBean0 : brushQuestionBean0s) {
                            for (BrushQuestionBean1 questionBean1 : brushQuestionBean0.getList()) {
                                questionBean1.setGroup(brushQuestionBean0);
                            }
                        }
                        return brushQuestionBean0s;
                    }
                });
    }

    /**
     * 考试分类列表
     */
    public static Observable<List<ExamTitleBean>> getExamTitleList() {
        Map<String, Object> params = MapBuilder.factory()
                .build();
        return RequestFactory.getRequestManager().get("Tests.GetClass", params, ExamTitleBean.class, true);
    }

    public static Observable<ExamBean> getExamDetail(String id) {
        Map<String, Object> params = MapBuilder.factory()
                .put("testsid", id)
                .build();
        // Binding happens in two steps. toJavaObject fills the bean from the whole object, then
        // the "com" and "recom" arrays are run through ProjectDataHelper.formatProject and set
        // over whatever toJavaObject put in those fields.
        return RequestFactory.getRequestManager().valueGet("Tests.GetTests", params, JSONObject.class, false)
                .map(new Function<JSONObject, ExamBean>() {
                    @Override
                    public ExamBean apply(JSONObject jsonObject) throws Exception {
                        ExamBean examBean = jsonObject.toJavaObject(ExamBean.class);
                        //项目
                        examBean.setCom(ProjectDataHelper.formatProject(jsonObject.getJSONArray("com")));
                        //推荐
                        examBean.setRecom(ProjectDataHelper.formatProject(jsonObject.getJSONArray("recom")));
                        return examBean;
                    }
                });
    }

    public static Observable<List<CertificateBean>> getCertificateList(int p) {
        Map<String, Object> params = MapBuilder.factory()
                .put("p", p)
                .build();
        // p is the page number; each page is parsed into CertificateBean items.
        return RequestFactory.getRequestManager().get("Tests.GetCert", params, CertificateBean.class, false);
    }
}
