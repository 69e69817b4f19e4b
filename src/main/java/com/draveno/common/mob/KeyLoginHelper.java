package com.draveno.common.mob;

import com.draveno.common.utils.L;
import com.mob.secverify.VerifyCallback;
import com.mob.secverify.exception.VerifyException;

/**
 * 一键登录的结果：一键登录页验证过的本机号码交给设置的监听（主界面拿它登录），
 * mShareParm 是随登录带上的推广码。
 */
public class KeyLoginHelper {
    /** The agent code sent with a login; install tracing is not available here, so it stays empty. */
    public static String mShareParm = "";
    private static Phonelistner sPhonelistner;

    static final VerifyCallback sVerifyCallback = new VerifyCallback() {
        @Override
        public void onComplete(String phone) {
            if (sPhonelistner != null) {
                sPhonelistner.getPhone(phone);
            }
        }

        @Override
        public void onFailure(VerifyException e) {
            L.e("one-key login failed: " + e.getMessage());
        }
    };

    public static void setPhonelistner(Phonelistner phonelistner) {
        sPhonelistner = phonelistner;
    }

    public interface Phonelistner {
        void getPhone(String mobile);
    }
}
