/** Stand-in for MobSDK's one-key login, SecVerify (not rebuilt): the service is not available
 *  here, so it is never supported and pre-verification fails. */
package com.mob.secverify;

import com.mob.secverify.exception.VerifyException;

public class SecVerify {
    public static final int CODE_UNAVAILABLE = -1;

    public static boolean isVerifySupport() {
        return false;
    }

    public static void preVerify(PreVerifyCallback callback) {
        callback.onFailure(new VerifyException(CODE_UNAVAILABLE, "One-key login is not available"));
    }
}
