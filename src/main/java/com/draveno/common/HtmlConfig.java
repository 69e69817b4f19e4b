package com.draveno.common;

/**
 * Web pages of the server. The host is joined in once, when the class initializes.
 */
public class HtmlConfig {
    //关于我们
    public static final String ABOUT_US = CommonAppConfig.HOST + "/appapi/page/detail?id=1";
    //隐私政策
    public static final String LOGIN_PRIVCAY_PRIVACY = CommonAppConfig.HOST + "/appapi/page/detail?id=3";
    //用户协议
    public static final String LOGIN_PRIVCAY_SERVICE = CommonAppConfig.HOST + "/appapi/page/detail?id=4";
    //提现记录
    public static final String CASH_RECORD = CommonAppConfig.HOST + "/appapi/page/cashrecord";
}
