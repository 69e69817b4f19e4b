/*
 * Starts the app's third-party services one second after being called, on the main thread. The
 * delayed init sets debug logging from the APK's debug flag, starts crash reporting with the app
 * version, submits policy consent to MobSDK, and starts IM push. It then starts ARouter with its
 * route groups and ShareTrace. In a debug build it also enables ARouter logging and LeakCanary.
 */
package com.draveno.education;

import android.app.Application;

import cn.net.shoot.sharetracesdk.ShareTrace;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mob.MobSDK;
import com.mob.OperationCallback;
import com.squareup.leakcanary.LeakCanary;
import com.tencent.bugly.crashreport.CrashReport;
import com.draveno.common.CommonAppConfig;
import com.draveno.common.server.observer.DefaultObserver;
import com.draveno.common.utils.DebugUtil;
import com.draveno.common.utils.L;
import com.draveno.common.utils.SystemUtil;
import com.draveno.im.utils.ImPushUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class InitHelper {
    /**
     * The timer emits a single value after the delay; its onNext is what runs init, so nothing
     * here blocks the caller.
     */
    public void startInit(final Application context) {
        //延迟1秒后在主线程进行初始化
        Observable.timer(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<Long>() {
                    @Override
                    public void onNext(Long aLong) {

                        init(context);
                    }
                });
    }

    private void init(final Application context) {
        // One debug flag drives the log switches here and the ARouter and LeakCanary setup below.
        boolean isApkInDebug = SystemUtil.isApkInDebug(context);
        L.setDeBug(isApkInDebug);
        DebugUtil.setDeBug(isApkInDebug);
        //CrashReport
        CrashReport.initCrashReport(context);
        /*传入版本号*/
        CrashReport.setAppVersion(context, CommonAppConfig.getVersion());

        //MobSDK
        MobSDK.submitPolicyGrantResult(true, new OperationCallback<Void>() {
            // Both consent callbacks only log the outcome; init continues without waiting for
            // them.
            @Override
            public void onComplete(Void data) {
                L.e("onComplete==");
            }

            @Override
            public void onFailure(Throwable throwable) {
                L.e("onFailure==" + throwable.getMessage());
            }
        });
        //IM
        ImPushUtil.getInstance().init(context);

        //ARouter
        if (isApkInDebug) {
            ARouter.openLog();
            ARouter.openDebug();
            LeakCanary.install(context);
            // Inside LeakCanary's own analyzer process, init stops here, so ARouter, the route
            // groups and ShareTrace are not started there.
            if (LeakCanary.isInAnalyzerProcess(context)) {
                return;
            }
        }
        // ARouter is given EducationApplication.sInstance rather than the context parameter.
        // addRouteGroups runs right after it.
        ARouter.init(EducationApplication.sInstance);
        EducationApplication.addRouteGroups();
        //分享
        ShareTrace.init(context);
    }
}
