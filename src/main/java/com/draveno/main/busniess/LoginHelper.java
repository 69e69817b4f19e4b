/*
 * Completes a login from a server response: it builds a UserBean from the info object, stores the
 * user, uid and token, saves isreg, posts MainEvent.LOGIN with true and then settles the grade. A
 * grade id of "0" triggers a MainAPI request for the default grade, and the listener runs only
 * after that response; any other id is stored at once and the listener runs synchronously.
 */
package com.draveno.main.busniess;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.draveno.common.CommonAppConfig;
import com.draveno.common.bean.UserBean;
import com.draveno.common.server.entity.Data;
import com.draveno.common.server.observer.DefaultObserver;
import com.draveno.common.utils.SpUtil;
import com.draveno.common.utils.StringUtil;
import com.draveno.common.utils.ToastUtil;
import com.draveno.main.api.MainAPI;
import com.draveno.main.bean.StudyStageBean;
import com.draveno.main.event.MainEvent;

public class LoginHelper {


    /**
     * compelete is only called from onNext, so the listener waits for the default-grade response;
     * this path uses the two-argument setGradeId overload with true.
     */
    private static void getDefaultGrade(final OnLoginSuccListner listner) {
        MainAPI.getDefaultGrade()
                .subscribe(new DefaultObserver<StudyStageBean>() {
                    @Override
                    public void onNext(StudyStageBean bean) {
                        CommonAppConfig.setGradeName(bean.getName());
                        CommonAppConfig.setGradeId(bean.getId(), true);
                        if (null != listner) {
                            listner.compelete();
                        }
                    }
                });
    }

    /**
     * Shows the response message, then uses getInfo_0 as the info object; the remaining steps
     * match loginFromExternal.
     */
    public static void login(Data<JSONObject> data, OnLoginSuccListner listner) {
        ToastUtil.show(data.getMsg());
        JSONObject info = data.getInfo_0();
        UserBean u = JSON.toJavaObject(info, UserBean.class);
        String uid = u.getId();
        String token = info.getString("token");
        CommonAppConfig.setUserBean(u);
        CommonAppConfig.setLoginInfo(uid, token, true);
        String gradeId = info.getString("gradeid");
        String gradeName = info.getString("gradename");
        // fastjson getIntValue yields 0 when isreg is absent, so a missing key is stored as 0.
        SpUtil.getInstance().setIntegerValue("isreg",info.getIntValue("isreg"));
        // LOGIN is posted before the grade is set, so observers may run while the grade is still
        // unset or the default-grade request is pending.
        LiveEventBus.get(MainEvent.LOGIN).post(true);
        //无年级时获取默认年级
        if (StringUtil.equals(gradeId, "0")) {
            getDefaultGrade(listner);
        } else {
            CommonAppConfig.setGradeName(gradeName);
            CommonAppConfig.setGradeId(gradeId);
            if (null != listner) {
                listner.compelete();
            }
        }
    }

    /**
     * Same steps as login for an info object already in hand, without the toast.
     */
    public static void loginFromExternal(JSONObject info, OnLoginSuccListner listner) {
        UserBean u = JSON.toJavaObject(info, UserBean.class);
        String uid = u.getId();
        String token = info.getString("token");
        CommonAppConfig.setUserBean(u);
        CommonAppConfig.setLoginInfo(uid, token, true);
        String gradeId = info.getString("gradeid");
        String gradeName = info.getString("gradename");
        SpUtil.getInstance().setIntegerValue("isreg", info.getIntValue("isreg"));
        LiveEventBus.get(MainEvent.LOGIN).post(true);
        //无年级时获取默认年级
        if (StringUtil.equals(gradeId, "0")) {
            getDefaultGrade(listner);
        } else {
            CommonAppConfig.setGradeName(gradeName);
            CommonAppConfig.setGradeId(gradeId);
            if (null != listner) {
                listner.compelete();
            }
        }
    }

    public interface OnLoginSuccListner {
        void compelete();
    }

}
