/*
 * Static access to the app's session and settings. The uid, token, user JSON, grade id, grade name
 * and brush count go through SpUtil, so they outlive the process. The user is also cached in
 * memory, and the config lives only in memory. Setting a grade can post a LiveEventBus event.
 * Version and status or navigation bar sizes are read from package info and system resources.
 */
package com.draveno.common;

import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.draveno.common.bean.ConfigBean;
import com.draveno.common.bean.UserBean;
import com.draveno.common.utils.SpUtil;
import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * The app's settings and session: server address, the logged-in user and token, the chosen grade
 * and the server's config. The session and the grade are kept in SpUtil.
 */
public class CommonAppConfig {
    /** The server's address: the setting "edu.host", this machine by default. */
    public static String HOST = System.getProperty("edu.host", "http://localhost:8080");

    /**
     * SpUtil keys. Renaming one leaves values already stored under the old key unread.
     */
    private static final String UID = "uid";
    private static final String TOKEN = "token";
    private static final String USER_INFO = "userInfo";
    private static final String GRADE_ID = "gradeId";
    private static final String GRADE_NAME = "gradeName";
    private static final String BRUSH_NUM = "brushNum";
    /** Event posted when the grade changes (the key of InsideEvent.GRADE). */
    private static final String GRADE_EVENT = "push_id";

    /**
     * Held only in memory. After process death getConfig hands out a default ConfigBean until
     * setConfig runs again.
     */
    private static ConfigBean sConfig;
    /**
     * Cache of the USER_INFO JSON, filled lazily by getUserBean and cleared by clearLoginInfo.
     */
    private static UserBean sUserBean;

    /**
     * Both values are needed: a stored uid with an empty token counts as logged out.
     */
    public static boolean isLogin() {
        return !TextUtils.isEmpty(getUid()) && !TextUtils.isEmpty(getToken());
    }

    public static String getUid() {
        return SpUtil.getInstance().getStringValue(UID);
    }

    public static String getToken() {
        return SpUtil.getInstance().getStringValue(TOKEN);
    }

    /**
     * With save false nothing is written, so getUid, getToken and isLogin keep their old values.
     */
    public static void setLoginInfo(String uid, String token, boolean save) {
        if (save) {
            SpUtil.getInstance().setStringValue(UID, uid);
            SpUtil.getInstance().setStringValue(TOKEN, token);
        }
    }

    /**
     * Only the session keys are removed. The grade id, grade name and brush count stay stored.
     */
    public static void clearLoginInfo() {
        sUserBean = null;
        SpUtil.getInstance().removeValue(UID, TOKEN, USER_INFO);
    }

    /**
     * Caches the bean and stores it as JSON together, so a fresh process parses back the same
     * user.
     */
    public static void setUserBean(UserBean bean) {
        sUserBean = bean;
        SpUtil.getInstance().setStringValue(USER_INFO, JSON.toJSONString(bean));
    }

    /**
     * Served from the cache first. On a miss it parses the stored JSON, and it returns null when
     * nothing is stored.
     */
    public static UserBean getUserBean() {
        if (sUserBean == null) {
            String json = SpUtil.getInstance().getStringValue(USER_INFO);
            if (!TextUtils.isEmpty(json)) {
                sUserBean = JSON.parseObject(json, UserBean.class);
            }
        }
        return sUserBean;
    }

    public static boolean isSelf(UserBean bean) {
        return bean != null && TextUtils.equals(bean.getId(), getUid());
    }

    public static String getGradeId() {
        return SpUtil.getInstance().getStringValue(GRADE_ID);
    }

    /**
     * An empty id or "0" both mean no grade; for example "0" gives true.
     */
    public static boolean isNoGradeId() {
        String id = getGradeId();
        return TextUtils.isEmpty(id) || "0".equals(id);
    }

    public static void setGradeId(String gradeId) {
        setGradeId(gradeId, true);
    }

    /** Keeps the grade; with notify the grade event tells the pages to reload for it. */
    public static void setGradeId(String gradeId, boolean notify) {
        // The value is stored before the event is posted, so listeners that read getGradeId see
        // the new grade.
        SpUtil.getInstance().setStringValue(GRADE_ID, gradeId);
        if (notify) {
            LiveEventBus.get(GRADE_EVENT).post(true);
        }
    }

    public static void setGradeName(String gradeName) {
        SpUtil.getInstance().setStringValue(GRADE_NAME, gradeName);
    }

    public static void setBushNum(String num) {
        SpUtil.getInstance().setStringValue(BRUSH_NUM, num);
    }

    /**
     * Never returns null. setConfig(null) only makes the next call build a fresh default.
     */
    public static ConfigBean getConfig() {
        if (sConfig == null) {
            sConfig = new ConfigBean();
        }
        return sConfig;
    }

    public static void setConfig(ConfigBean config) {
        sConfig = config;
    }

    public static String getVotesName() {
        return getConfig().getVotesName();
    }

    /**
     * Needs CommonAppContext.sInstance, which is set in Application.onCreate. Returns "" if the
     * package info is not found.
     */
    public static String getVersion() {
        try {
            CommonAppContext c = CommonAppContext.sInstance;
            return c.getPackageManager().getPackageInfo(c.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int getWindowWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getWindowHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int statuBarHeight() {
        return dimen("status_bar_height");
    }

    public static int navigationBarHeight() {
        return dimen("navigation_bar_height");
    }

    /**
     * Looks up a framework dimen by name. getIdentifier gives 0 when no such resource exists, and
     * then this returns 0.
     */
    private static int dimen(String name) {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier(name, "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
