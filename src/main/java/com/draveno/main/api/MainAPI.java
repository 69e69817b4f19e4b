/*
 * Wraps each server call of the main module in a static method that returns an RxJava Observable
 * for the caller to subscribe to. Each method builds a parameter map with MapBuilder, sometimes
 * adding the builder's base parameters or the current grade id read from CommonAppConfig. It then
 * passes an action name to the shared request manager from RequestFactory, picking the manager
 * method by result shape: commit for a Boolean outcome, valueGet for one parsed object, get for a
 * parsed list, originalRequest for the raw Data<JSONObject> envelope, and simpleRequest or
 * LoginExternalRequest for their own wrappers. Login and registration calls attach the push id
 * from ImPushUtil, and a few calls add an MD5 sign. The class keeps no state of its own;
 * getBaseInfo is the one call that writes back into CommonAppConfig, and getMyPraise answers
 * locally without the request manager.
 */
package com.draveno.main.api;

import com.alibaba.fastjson.JSONObject;
import com.draveno.common.CommonAppConfig;
import com.draveno.common.bean.UserBean;
import com.draveno.common.server.MapBuilder;
import com.draveno.common.server.RequestFactory;
import com.draveno.common.server.entity.Data;
import com.draveno.common.server.entity.ExternalLoginData;
import com.draveno.common.server.entity.SimpleData;
import com.draveno.common.utils.MD5Util;
import com.draveno.common.utils.StringUtil;
import com.draveno.homework.exam.bean.ExamTitleBean;
import com.draveno.im.utils.ImPushUtil;
import com.draveno.inside.bean.LecturerBean;
import com.draveno.main.bean.BalanceRecordBean;
import com.draveno.main.bean.BrushNumBean;
import com.draveno.main.bean.GuideBean;
import com.draveno.main.bean.MyProjectBean;
import com.draveno.main.bean.NoticeBean;
import com.draveno.main.bean.PraiseBean;
import com.draveno.main.bean.StudyMapBean;
import com.draveno.main.bean.StudyMapIndexBean;
import com.draveno.main.bean.StudyStageBean;
import com.draveno.main.bean.StudyStageSectionBean;
import com.draveno.main.bean.SubjectBean;
import com.draveno.main.news.bean.NewsBean;
import com.draveno.main.practice.bean.PracticeHistoryBean;
import com.draveno.main.practice.bean.PracticeSubject0Bean;
import com.draveno.main.view.proxy.listdata.TopListBean;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Holds only static methods, so callers use it without creating an instance and nothing is shared
 * between calls except what CommonAppConfig, ImPushUtil and the request manager hold.
 */
public class MainAPI {

    /**
     * 退出登录
     */
    public static Observable<Boolean> logout() {
        // Only the builder's base parameters are sent, and commit reduces the server reply to a
        // Boolean for the caller.
        Map<String, Object> map = MapBuilder.factory().addBaseParm().build();
        return RequestFactory.getRequestManager()
                .commit("User.Logout", map, true);
    }

    /**
     * 学习计划列表头部
     */
    public static Observable<StudyMapIndexBean> getStudyMapIndex() {
        // No parameters are added, so the map holds only what MapBuilder.factory() puts in by
        // itself; valueGet parses the reply into a single StudyMapIndexBean.
        Map<String, Object> map = MapBuilder.factory().build();
        return RequestFactory.getRequestManager()
                .valueGet("App.Studyplan.GetIndex", map, StudyMapIndexBean.class
                        ,false);
    }


    /**
     * 学习计划列表
     */
    public static Observable<List<StudyMapBean>> getStudyMapList(int classid, int p) {
        // Both the page value and the class id go through unchanged; get parses the reply into a
        // list of StudyMapBean.
        Map<String, Object> map = MapBuilder.factory()
                .put("p", p)
                .put("study_classid", classid)
                .build();
        return RequestFactory.getRequestManager().get("App.Studyplan.GetList"
                , map, StudyMapBean.class, false);
    }

    /**
     * 我的项目列表
     */
    public static Observable<List<MyProjectBean>> getMyProjectList(int p) {
        Map<String, Object> map = MapBuilder.factory().put("p", p).build();
        return RequestFactory.getRequestManager().get("course.getAllLesson", map,
                MyProjectBean.class, false);
    }

    /**
     * 获取启动页配置
     */
    public static Observable<GuideBean> getLaunchConfig() {
        // The launch configuration takes no arguments and is parsed into one GuideBean.
        Map<String, Object> map = MapBuilder.factory().build();
        return RequestFactory.getRequestManager().valueGet("Guide.GetGuide", map, GuideBean.class, false);
    }

    /**
     * 练习首页
     */
    public static Observable<Data<JSONObject>> getBrushIndex() {
        // The grade id comes from CommonAppConfig when the map is built, so a grade changed later
        // affects only calls made after the change.
        Map<String, Object> map = MapBuilder.factory()
                .put("gradeid", CommonAppConfig.getGradeId())
                .build();
        // originalRequest hands back the whole Data<JSONObject> envelope, which leaves parsing the
        // practice home payload to the caller.
        return RequestFactory.getRequestManager().originalRequest("Brush.GetIndex", map);
    }

    /**
     * 练习历史列表
     */
    public static Observable<List<PracticeHistoryBean>> getHistory(String lastid) {
        // lastid goes through as a string together with the current grade id, and the reply is
        // parsed into PracticeHistoryBean items.
        Map<String, Object> map = MapBuilder.factory()
                .put("gradeid", CommonAppConfig.getGradeId())
                .put("lastid", lastid)
                .build();
        return RequestFactory.getRequestManager().get("Brush.GetList", map,
                PracticeHistoryBean.class, false);
    }

    /**
     * 错题分类
     */
    public static Observable<List<PracticeSubject0Bean>> getWrongCat(int type) {
        // Shares its parameter set with getCollectionCat and differs only in the action name, so
        // both category screens can parse into PracticeSubject0Bean.
        Map<String, Object> map = MapBuilder.factory()
                .put("gradeid", CommonAppConfig.getGradeId())
                .put("type", type)
                .build();
        return RequestFactory.getRequestManager().get("Wrongbook.GetCat", map,
                PracticeSubject0Bean.class, false);
    }

    /**
     * 收藏夹分类
     */
    public static Observable<List<PracticeSubject0Bean>> getCollectionCat(int type) {
        Map<String, Object> map = MapBuilder.factory()
                .put("gradeid", CommonAppConfig.getGradeId())
                .put("type", type)
                .build();
        return RequestFactory.getRequestManager().get("Topic.GetCat", map,
                PracticeSubject0Bean.class, false);
    }

    /**
     * 练习-获取做题数量
     */
    public static Observable<BrushNumBean> getBrushNumList() {
        // Uses the base parameters rather than the grade id, unlike the other practice calls
        // above.
        Map<String, Object> map = MapBuilder.factory().addBaseParm().build();
        return RequestFactory.getRequestManager().valueGet(
                "Brush.GetNums", map, BrushNumBean.class, false);
    }

    /**
     * 获取个人信息
     */
    public static Observable<LecturerBean> getBaseInfo() {
        Map<String, Object> map = MapBuilder.factory().addBaseParm().build();
        // Parses the reply into a LecturerBean and, through doOnNext, stores each emitted bean as
        // the current user with CommonAppConfig.setUserBean before downstream subscribers receive
        // it.
        return RequestFactory.getRequestManager()
                .valueGet("User.getBaseInfo", map, LecturerBean.class
                        ,false)
                .doOnNext(new Consumer<UserBean>() {
                    // The Consumer is typed on UserBean while the stream emits LecturerBean, which
                    // compiles because doOnNext accepts a consumer of any supertype of the emitted
                    // type.
                    @Override
                    public void accept(UserBean bean) throws Exception {
                        CommonAppConfig.setUserBean(bean);
                    }
                });
    }
    /**
     * Calls the same User.getBaseInfo action as getBaseInfo but yields a raw JSONObject and does
     * not update CommonAppConfig, so the cached user stays as it was.
     */
    public static Observable<JSONObject> getBaseInfoJson() {
        Map<String, Object> map = MapBuilder.factory().addBaseParm().build();
        return RequestFactory.getRequestManager()
                .valueGet("User.getBaseInfo", map, JSONObject.class
                        ,false);
    }

    /**
     * 套餐列表
     */
    public static Observable<Data<JSONObject>> getPackgeList(int p) {
        // Sends the current grade id along with the page value and returns the raw envelope for
        // the caller to read.
        Map<String, Object> map = MapBuilder.factory()
                .put("gradeid", CommonAppConfig.getGradeId())
                .put("p", p).build();
        return RequestFactory.getRequestManager().originalRequest("Package.GetList", map);
    }

    /**
     * 搜索老师
     */
    public static Observable<List<UserBean>> getAboutLecture(String keyword, int p) {
        Map<String, Object> map = MapBuilder.factory()
                .put("p", p)
                .put("keyword", keyword).build();
        // Search results are parsed into plain UserBean items, not LecturerBean as in
        // getTeacherList.
        return RequestFactory.getRequestManager().get("Teacher.Search", map,
                UserBean.class, (false));
    }

    /**
     * 关注用户
     */
    public static Observable<List<UserBean>> getFollowLecture(int p) {
        Map<String, Object> map = MapBuilder.factory()
                .put("p", p).build();
        return RequestFactory.getRequestManager().get("User.GetFollow", map,
                UserBean.class, (false));
    }

    /**
     * 用户粉丝
     */
    public static Observable<List<UserBean>> getStudentFans(String touid, int p) {
        // touid selects whose fans are listed; the follow list above sends no user id, only the
        // page.
        Map<String, Object> map = MapBuilder.factory()
                .put("p", p)
                .put("touid", touid).build();
        return RequestFactory.getRequestManager().get("User.GetFans", map,
                UserBean.class, (false));
    }

    /**
     * 更新用户信息
     */
    public static Observable<Boolean> updateUserInfo(String fields) {
        // The map is built with base parameters first and fields is put into it afterwards, so it
        // travels alongside those base parameters.
        Map<String, Object> map = MapBuilder.factory().addBaseParm().build();
        map.put("fields", fields);
        return RequestFactory.getRequestManager().commit(
                "User.UpUserInfo", map, true);
    }

    /**
     * 意见反馈
     */
    public static Observable<Boolean> feedBack(String image, String content) {
        Map<String, Object> map = MapBuilder.factory().addBaseParm().build();
        // The image is sent under the key thumb, not image, so server-side field names differ from
        // this method's parameter names.
        map.put("thumb", image);
        map.put("content", content);
        return RequestFactory.getRequestManager().commit("Feedback.Add", map,
                true);
    }

    /**
     * 密码登录
     */
    public static Observable<Data<JSONObject>> loginByPassward(String account, String pass,
                                                               String agentcode) {
        // The password goes into the map as given and is not hashed here; the push id is read from
        // ImPushUtil at the moment of the call.
        Map<String, Object> map = MapBuilder.factory()
                .put("username", account)
                .put("pass", pass)
                .put("agentcode", agentcode)
                .put("pushid", ImPushUtil.getInstance().getPushID())
                .build();
        return RequestFactory.getRequestManager().originalRequest("Login.Login", map);
    }

    /**
     * 三方登录
     */
    public static Observable<Data<JSONObject>> loginByThird(String openid, String nicename,
                                                            String avatar, String orgid, int type) {

        // The signing key is a fixed local constant shared by name with getCode.
        String thirdKey = "YOUR_SIGN_KEY";

        // The sign is the MD5 of the pieces joined by StringUtil.contact; for openid abc and type
        // 2 the pieces are openid=, abc, &type=, 2, & and the key, so changing either field or
        // their order changes the sign the server checks.
        String md5 = MD5Util.getMD5(StringUtil.contact("openid=", openid, "&type=", String.valueOf(type), "&", thirdKey));


        // Only openid and type enter the sign, while nickname, avatar, organisation code and push
        // id are sent unsigned; the orgid argument travels under the key agentcode.
        Map<String, Object> map = MapBuilder.factory()
                .put("openid", openid)
                .put("nicename", nicename)
                .put("avatar", avatar)
                .put("type", type)
                .put("sign", md5)
                .put("agentcode", orgid)
                .put("pushid", ImPushUtil.getInstance().getPushID())
                .build();
        return RequestFactory.getRequestManager().originalRequest("Login.LoginByThird", map);
    }

    /**
     * 注册
     */
    public static Observable<Data<JSONObject>> register(String mobile, String code, String pass,
                                                        String orgid) {
        // The mobile number is sent under the key username, as in the password and code logins,
        // and orgid again becomes agentcode.
        Map<String, Object> map = MapBuilder.factory()
                .put("username", mobile)
                .put("code", code)
                .put("pass", pass)
                .put("pushid", ImPushUtil.getInstance().getPushID())
                .put("agentcode", orgid)
                .build();
        return RequestFactory.getRequestManager().originalRequest("Login.Reg", map);
    }

    /**
     * 忘记密码
     */
    public static Observable<Boolean> findPwd(String mobile, String code, String pass) {
        // Unlike the login calls, the password reset sends no push id or agent code, and commit
        // turns the reply into a Boolean.
        Map<String, Object> map = MapBuilder.factory()
                .put("username", mobile)
                .put("code", code)
                .put("pass", pass)
                .build();
        return RequestFactory.getRequestManager().commit("Login.Forget", map, true);
    }

    /**
     * 验证码登录
     */
    public static Observable<Data<JSONObject>> loginByCode(String mobile, String code
            , String agentcode) {
        // Same shape as loginByPassward with the code in place of the password, so the server
        // tells the two apart only by action name.
        Map<String, Object> map = MapBuilder.factory()
                .put("username", mobile)
                .put("code", code)
                .put("agentcode", agentcode)
                .put("pushid", ImPushUtil.getInstance().getPushID())
                .build();
        return RequestFactory.getRequestManager().originalRequest("Login.LoginByCode", map);
    }

    /**
     * 解析三方用户信息并登录
     */
    public static Observable<ExternalLoginData> loginFromHei(String idCard, String nickname,
                                                             String phone, int userType,
                                                             String code) {
        // The arguments are renamed on the way in: idCard becomes idcard, nickname becomes name,
        // phone becomes mobile and userType becomes type.
        Map<String, Object> map = MapBuilder.factory()
                .put("idcard", idCard)
                .put("name", nickname)
                .put("mobile", phone)
                .put("type", userType)
                .put("code", code)
                .build();
        // LoginExternalRequest takes a slash-separated path instead of a dotted action name and
        // yields an ExternalLoginData rather than the Data envelope used by the other logins.
        return RequestFactory.getRequestManager().LoginExternalRequest("api/login/hlj_register", map);
    }

    /**
     * 三方登录获取短信验证码
     */
    public static Observable<ExternalLoginData> getCodeFromHei(String phone, String type) {
        // scene is a fixed value, and type is passed as a string here, while other calls in this
        // class pass type as an int.
        Map<String, Object> map = MapBuilder.factory()
                .put("mobile", phone)
                .put("scene", "YZMDL")
                .put("type", type)
                .build();
        return RequestFactory.getRequestManager().LoginExternalRequest("api/sms/sendCode", map);
    }

    /**
     * 获取验证码
     */
    public static Observable<Data<JSONObject>> getCode(String mobile, int type) {
        // Reuses the same signing key constant as loginByThird.
        String thirdKey = "YOUR_SIGN_KEY";

        // Only the account is signed: for mobile 123 the pieces are account=, 123, & and the key,
        // so the type sent below can change without changing the sign.
        String md5 = MD5Util.getMD5(StringUtil.contact("account=", mobile, "&", thirdKey));

        Map<String, Object> map = MapBuilder.factory()
                .put("account", mobile)
                .put("type", type)
                .put("sign", md5)
                .build();
        return RequestFactory.getRequestManager().originalRequest("Login.getCode", map);
    }

    /**
     * 老师课程列表
     */
    public static Observable<Data<JSONObject>> getTeacherProjectList(int p, String touid) {
        // Combines page, teacher id and current grade id, and returns the raw envelope.
        Map<String, Object> map = MapBuilder.factory()
                .put("p", p)
                .put("touid", touid)
                .put("gradeid", CommonAppConfig.getGradeId())
                .build();
        return RequestFactory.getRequestManager().originalRequest("Course.GetTeacherCourse", map);
    }

    /**
     * 获取班级
     */
    public static Observable<List<SubjectBean>> getSubject() {
        // The no-argument overload sends no classid, while the overload below sends one to the
        // same action.
        Map<String, Object> map = MapBuilder.factory().build();
        return RequestFactory.getRequestManager().get("Course.GetClass", map, SubjectBean.class
                , (false));
    }

    public static Observable<List<SubjectBean>> getSubject(String classId) {
        Map<String, Object> map = MapBuilder.factory().put("classid", classId).build();

        return RequestFactory.getRequestManager().get("Course.GetClass", map, SubjectBean.class
                , (false));
    }

    /**
     * 获取考试。作业类型
     */
    public static Observable<List<ExamTitleBean>> getWorkTypeList() {
        Map<String, Object> map = MapBuilder.factory().build();
        // Calls the same Course.GetClass action as getSubject but parses each item as
        // ExamTitleBean, so both beans must fit the shape of that reply.
        return RequestFactory.getRequestManager().get("Course.GetClass", map,
                ExamTitleBean.class, (false));
    }


    /*-------------------------------------- 首界面 begin--------------------------------------*/


    /**
     * 首页
     */
    public static Observable<Data<JSONObject>> getIndex() {
        Map<String, Object> map = MapBuilder.factory()
                .put("gradeid", CommonAppConfig.getGradeId())
                .build();
        // The gradeid entry put above is taken out again, so Home.GetIndex receives no gradeid key
        // from this method.
        map.remove("gradeid");
        return RequestFactory.getRequestManager().originalRequest("Home.GetIndex", map);
    }

    /**
     * 首页（分页）
     */
    public static Observable<Data<JSONObject>> getIndex(int p) {
        Map<String, Object> map = MapBuilder.factory()
                .put("gradeid", CommonAppConfig.getGradeId())
                .put("p", p)
                .build();
        // As in the overload above, gradeid is removed before sending, leaving p as the only
        // argument passed on.
        map.remove("gradeid");
        return RequestFactory.getRequestManager().originalRequest("Home.GetIndex", map);
    }

    /**
     * 首页-名师汇
     */
    public static Observable<List<LecturerBean>> getTeacherList(int p) {
        Map<String, Object> map = MapBuilder.factory()
                .put("p", p)
                .build();
        // Teacher list items are parsed as LecturerBean, the same bean getTeacherHome returns for
        // a single teacher.
        return RequestFactory.getRequestManager().get("Teacher.GetTeachers", map,
                LecturerBean.class, false);
    }

    /**
     * 首页-老师-老师信息
     */
    public static Observable<LecturerBean> getTeacherHome(String touid) {
        Map<String, Object> map = MapBuilder.factory()
                .put("touid", touid).build();
        return RequestFactory.getRequestManager().valueGet("Teacher.GetHome",
                map, LecturerBean.class, false);
    }

    /**
     * 首页-搜索
     */
    public static Observable<Data<JSONObject>> getHomeSearch(String key, int p) {
        // Keyword and page are sent with no grade or class, unlike getHomeSearchClass, which
        // narrows the search by classid.
        Map<String, Object> map = MapBuilder.factory().put("keyword", key).put("p", p).build();
        return RequestFactory.getRequestManager().originalRequest("Course.Search", map);

    }

    /**
     * 首页-按班级搜索
     */
    public static Observable<Data<JSONObject>> getHomeSearchClass(String classid,
                                                                  String key, int p) {
        Map<String, Object> map = MapBuilder.factory()
                .put("classid", classid)
                .put("keyword", key)
                .put("p", p)
                .build();
        return RequestFactory.getRequestManager().originalRequest("Course.Searchlesson", map);
    }


    /**
     * 课程
     */
    public static Observable<Data<JSONObject>> getClassCourse(String classid, int p) {
        // Sends the class id with the page and the current grade id from CommonAppConfig.
        Map<String, Object> map = MapBuilder.factory().put("classid", classid)
                .put("p", p)
                .put("gradeid", CommonAppConfig.getGradeId())
                .build();
        return RequestFactory.getRequestManager().originalRequest("Course.GetClassCourse", map);
    }



    /**
     * 首页 列表
     */
    public static Observable<Data<JSONObject>> getHomeMoreList(int type, int p) {
        // The caller chooses the list type, while the grade is always the one held in
        // CommonAppConfig.
        Map<String, Object> map = MapBuilder.factory().put("type", type).put("p", p)
                .put("gradeid", CommonAppConfig.getGradeId())
                .build();
        return RequestFactory.getRequestManager().originalRequest("Course.GetList", map);
    }

    public static Observable<Data<JSONObject>> getHomeMoreList(int p,String grade_id) {
        // Fixes type to 0 and at first puts the configured grade id.
        Map<String, Object> map = MapBuilder.factory().put("type", 0).put("p", p)
                .put("gradeid", CommonAppConfig.getGradeId())
                .build();
        // Map.put replaces the configured grade id with the argument, so the caller's grade_id is
        // the one sent; for a config grade of 3 and grade_id 5 the request carries 5.
        map.put("gradeid",grade_id);
        return RequestFactory.getRequestManager().originalRequest("Course.GetList", map);
    }

    /*-------------------------------------- 首界面  over --------------------------------------*/


    /*-------------------------------------- 消息通知 begin--------------------------------------*/
    /**
     * 消息中心-消息列表
     */
    public static Observable<List<NoticeBean>> getMessageList(String type, String lastid) {
        // type and lastid both go through as strings; there is no page parameter here, unlike
        // getWeekMessageList.
        Map<String, Object> map = MapBuilder.factory()
                .put("type", type)
                .put("lastid", lastid)
                .build();
        return RequestFactory.getRequestManager().get("Message.GetList", map, NoticeBean.class
                , (false));
    }


    /**
     * 消息中心-消息列表 7天内的信息
     */
    public static Observable<List<NoticeBean>> getWeekMessageList(int p) {
        Map<String, Object> map = MapBuilder.factory()
                .put("p", p)
                .build();
        return RequestFactory.getRequestManager().get("Message.GetweekList", map, NoticeBean.class
                , (false));
    }

    /**
     * 消息中心-最新消息
     */
    public static Observable<Data<JSONObject>> getNewMessgae() {
        Map<String, Object> map = MapBuilder.factory().build();
        // Sends no arguments beyond the builder's defaults and returns the raw envelope.
        return RequestFactory.getRequestManager().originalRequest("Message.GetNew", map);
    }

    /*-------------------------------------- 消息通知 over--------------------------------------*/

    /**
     * 我购买的课程
     */
    public static Observable<Data<JSONObject>> getMyBuyCourseList(int p) {
        Map<String, Object> map = MapBuilder.factory()
                .put("p", p)
                .build();
        return RequestFactory.getRequestManager().originalRequest("Course.GetMyBuy", map);
    }

    /**
     * 获取学段
     */
    public static Observable<List<StudyStageSectionBean>> getStudyStage() {
        Map<String, Object> map = MapBuilder.factory().build();
        // getStudyStage, getStudyStage2 and the String overload of getStudyStage all call
        // Course.GetGrade; they differ only in whether a gradeid is sent and which bean type
        // parses the reply.
        return RequestFactory.getRequestManager().get("Course.GetGrade", map,
                StudyStageSectionBean.class, false);
    }

    /**
     * 获取学段
     */
    public static Observable<List<StudyStageBean>> getStudyStage2(String gradeid) {
        // gradeid is added to the built map rather than through the builder, and the reply items
        // are parsed as StudyStageBean.
        Map<String, Object> map = MapBuilder.factory().build();
        map.put("gradeid", gradeid);
        return RequestFactory.getRequestManager().get("Course.GetGrade", map,
                StudyStageBean.class, false);
    }

    /**
     * 获取分段
     */
    public static Observable<List<StudyStageSectionBean>> getStudyStage(String gradeid) {
        Map<String, Object> map = MapBuilder.factory().build();
        map.put("gradeid", gradeid);
        return RequestFactory.getRequestManager().get("Course.GetGrade", map,
                StudyStageSectionBean.class, false);
    }

    /**
     * 获取默认班级
     */
    public static Observable<StudyStageBean> getDefaultGrade() {
        Map<String, Object> map = MapBuilder.factory().build();
        // Returns one StudyStageBean, unlike the list-returning grade calls above.
        return RequestFactory.getRequestManager().valueGet("Course.GetGradeDef", map,
                StudyStageBean.class, false);
    }

    /**
     * 设置班级
     */
    public static Observable<Boolean> setGradle(String gradeid) {
        // Sends the chosen grade id to the server; this method does not update CommonAppConfig
        // itself.
        Map<String, Object> map = MapBuilder.factory()
                .put("gradeid", gradeid)
                .build();
        map.put("gradeid", gradeid);
        return RequestFactory.getRequestManager().commit("Course.SetGrade", map,
                true);
    }


    /**
     * 我的点赞（本地固定数据）
     */
    public static Observable<List<PraiseBean>> getMyPraise(int p) {
        MapBuilder.factory()
                .put("p", p)
                .build();
        // The result is a fixed two-item list built in place, so no request is made and the page
        // argument does not change what is returned.
        List<PraiseBean> data = new ArrayList<>();

        PraiseBean bean = new PraiseBean();
        bean.setName("点赞");
        bean.setNum("7");
        data.add(bean);

        PraiseBean bean2 = new PraiseBean();
        bean2.setName("666");
        bean2.setNum("7");
        data.add(bean2);

        // Observable.just emits the prepared list once to each subscriber and then completes.
        return Observable.just(data);
    }

    /**
     * 秒杀课程列表
     */
    public static Observable<Data<JSONObject>> getSeckillCourse(String type, int p) {
        // Seckill and Pink course lists share the same type-and-page parameters and differ only in
        // action name.
        Map<String, Object> map = MapBuilder.factory()
                .put("type", type)
                .put("p", p)
                .build();
        return RequestFactory.getRequestManager().originalRequest("Seckill.GetCourse"
                , map);
    }

    /**
     * 拼课课程列表
     */
    public static Observable<Data<JSONObject>> getPinkCourseCourse(String type, int p) {
        Map<String, Object> map = MapBuilder.factory()
                .put("type", type)
                .put("p", p)
                .build();
        return RequestFactory.getRequestManager().originalRequest("Pink.GetCourse"
                , map);
    }



    public static Observable<List<BalanceRecordBean>> getBalanceList(String lastid) {
        // This is the only list call in this class that passes true as the last argument to get.
        Map<String, Object> map = MapBuilder.factory()
                .put("lastid", lastid)
                .build();
        return RequestFactory.getRequestManager().get("Balance.GetList", map,
                BalanceRecordBean.class, true);
    }

    public static Observable<List<NewsBean>> getNewsList(int p) {
        Map<String, Object> map = MapBuilder.factory()
                .put("p", p)
                .build();
        // News items are parsed into NewsBean from a page-only request.
        return RequestFactory.getRequestManager().get("News.GetList", map,
                NewsBean.class, (false));
    }

    /**
     * 手机号登录
     */
    public static Observable<Data<JSONObject>> loginByMobile(String mobile,String orgid){
        // The map holds account, agent code and push id before the sign is computed.
        Map<String, Object> map = MapBuilder.factory()
                .put("account", mobile)
                .put("agentcode", orgid)
                .put("pushid", ImPushUtil.getInstance().getPushID())
                .build();
        // createSign reads the finished map with the two named keys, and its result is put in only
        // after it returns, so the sign entry is not part of the data it signs.
        map.put("sign",StringUtil.createSign(map,"account","source"));
        return RequestFactory.getRequestManager().originalRequest("Login.LoginByMobile", map);

    }
    /**
     * 实名认证
     * @param name 姓名
     * @param cer_no 身份证号
     */
    public static Observable<SimpleData> doRealName(String name, String cer_no){
        // Name and certificate number go through unchanged under the keys name and cer_no.
        Map<String, Object> map = MapBuilder.factory()
                .put("name", name)
                .put("cer_no", cer_no)
                .build();
        // simpleRequest yields a SimpleData result, the only use of that wrapper in this class.
        return RequestFactory.getRequestManager().simpleRequest("App.Auth.SetAuth", map);
    }

    /**
     * 排行榜
     * @param type 榜单类型
     * @param type_time 时间类型
     */
    public static Observable<List<TopListBean>> getTopList(int type, int type_time, int p){
        // Ranking type, page and time type are passed as ints and the reply is parsed into
        // TopListBean items.
        Map<String, Object> map = MapBuilder.factory()
                .put("type", type)
                .put("p",p)
                .put("type_time",type_time)
                .build();
        return RequestFactory.getRequestManager().get("User.Paihang_user", map, TopListBean.class, false);
    }

}
