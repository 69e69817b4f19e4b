/*
 * Holds the web page paths the app opens or shares. Constants built on CommonAppConfig.HOST are
 * complete addresses, while the bare paths carry no host. Those ending in '?' or '=' expect a
 * query string or id value to be appended.
 */
package com.draveno.inside.busniess;

import com.draveno.common.CommonAppConfig;

public class HtmlConfig {
    //课程学习地图
    public static final String STUDY_MAP_CONTENT_NTRODUCTION = "/appapi/course/studyplaninfo?";
    //课程简介
    public static final String CONTENT_NTRODUCTION = "/appapi/course/info?";
    //详情
    public static final String CONTENT_DETAILS_LINK = "/appapi/course/content?";
    //课时
    public static final String CONTENT_LESSON_LINK = "/appapi/course/lesson?";
    //书籍简介
    public static final String BOOK_NTRODUCTION = CommonAppConfig.HOST + "/appapi/shop/detail?id=";

    //套系简介
    public static final String PACKGE_NTRODUCTION = "/appapi/package/content?";
    //关于我们
    public static final String ABOUT_US = CommonAppConfig.HOST + "/appapi/page/detail?id=1";
    //联系我们
    public static final String CONNECT_US = CommonAppConfig.HOST + "/appapi/page/detail?id=2";

    public static final String ALI_PAY_URL = CommonAppConfig.HOST + "/appapi/coursepay/notify_ali";
    //隐私政策
    public static final String LOGIN_PRIVCAY = CommonAppConfig.HOST + "/appapi/page/detail?id=3";
    //拼团分享地址
    public static final String SHARE_PINK = CommonAppConfig.HOST + "/appapi/pink/index.html?pinkid=";
    //分享的课程地址
    public static final String SHARE_URL_COURSE = "/appapi/share/course?";

    //分享的套系地址
    public static final String SHARE_URL_PACKGE = "/appapi/share/package?";


}
