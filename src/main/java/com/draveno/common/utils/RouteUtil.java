package com.draveno.common.utils;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opens the screens of other modules by their ARouter paths. The app has no route interceptors,
 * so screens are opened on ARouter's green channel.
 */
public class RouteUtil {
    public static final String PATH_MAIN = "/main/MainActivity";
    public static final String PATH_LOGIN = "/main/LoginActivity";
    public static final String PATH_FISSION_SPILL = "/main/FissionSpillActivity";
    public static final String PATH_SPREAD_PILL = "/main/SpreadPillActivity";

    public static void forwardMain(Context context) {
        ARouter.getInstance().build(PATH_MAIN).greenChannel().navigation(context);
    }

    /** The main screen as the only screen of a new task. */
    public static void forwardMainByNewTask() {
        ARouter.getInstance().build(PATH_MAIN).greenChannel()
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
    }

    public static void forwardLogin() {
        ARouter.getInstance().build(PATH_LOGIN).greenChannel().navigation();
    }

    /** The distribution centre of a project: type and the project's id. */
    public static void forwardFissionSpill(int type, String id) {
        ARouter.getInstance().build(PATH_FISSION_SPILL).greenChannel()
                .withInt("type", type).withString("id", id).navigation();
    }

    /** The share poster of a project, handed on as JSON. */
    public static void forwardSpreadPill(String json) {
        ARouter.getInstance().build(PATH_SPREAD_PILL).greenChannel().withString("data", json).navigation();
    }
}
