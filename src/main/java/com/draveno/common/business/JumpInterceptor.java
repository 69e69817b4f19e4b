package com.draveno.common.business;

import com.draveno.common.CommonAppConfig;
import com.draveno.common.utils.RouteUtil;

/**
 * Handles the server's "login expired" answer (code 700): the session is dropped and the login
 * screen opens.
 */
public class JumpInterceptor {

    public static void interceptorAndFinshActivity() {
        CommonAppConfig.clearLoginInfo();
        RouteUtil.forwardLogin();
    }
}
