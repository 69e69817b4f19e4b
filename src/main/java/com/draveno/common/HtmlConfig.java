package com.draveno.common;

/**
 * Addresses of the server's web pages; each includes CommonAppConfig.HOST, joined in once when the
 * class initializes.
 */
public class HtmlConfig {
    //用户协议
    public static final String LOGIN_PRIVCAY_SERVICE = CommonAppConfig.HOST + "/appapi/page/detail?id=4";
    //隐私政策
    public static final String LOGIN_PRIVCAY_PRIVACY = CommonAppConfig.HOST + "/appapi/page/detail?id=3";
}
