package com.draveno.education;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$app;
import com.alibaba.android.arouter.routes.ARouter$$Group$$main;
import com.alibaba.android.arouter.routes.ARouter$$Group$$shop;
import com.draveno.common.CommonAppContext;
import com.draveno.common.http.CommonHttpUtil;

/**
 * The app's Application: sets up the HTTP client, then the SDKs through InitHelper.
 */
public class EducationApplication extends CommonAppContext {
    public static EducationApplication sInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        CommonHttpUtil.init();
        new InitHelper().startInit(this);
    }

    /** Registers the route tables; ARouter can't find them by scanning the app's dex files here. */
    static void addRouteGroups() {
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$app());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$main());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$shop());
    }
}
