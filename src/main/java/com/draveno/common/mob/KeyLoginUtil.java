package com.draveno.common.mob;

import com.mob.secverify.PreVerifyCallback;
import com.mob.secverify.SecVerify;
import com.mob.secverify.exception.VerifyException;
import com.mob.secverify.ui.component.LoginAdapter;

/**
 * 一键登录（MobSDK SecVerify）：preVerify 预取本机号码，成功后 login 打开由 LoginAdapter 定制的
 * 一键登录页，得到的号码经 KeyLoginHelper 交给登录。预取失败时调用方留在普通登录。
 */
public class KeyLoginUtil {

    /** The callback may be null when the caller only warms the SDK up. */
    public static void preVerify(final PreVerifyCallback callback) {
        SecVerify.preVerify(new PreVerifyCallback() {
            @Override
            public void onComplete(Void data) {
                if (callback != null) {
                    callback.onComplete(data);
                }
            }

            @Override
            public void onFailure(VerifyException e) {
                if (callback != null) {
                    callback.onFailure(e);
                }
            }
        });
    }

    /** Opens the one-key login page; false when the device can't have one. */
    public static boolean login(Class<? extends LoginAdapter> adapterClass) {
        if (!SecVerify.isVerifySupport()) {
            return false;
        }
        SecVerify.setAdapterClass(adapterClass);
        SecVerify.verify(KeyLoginHelper.sVerifyCallback);
        return true;
    }
}
