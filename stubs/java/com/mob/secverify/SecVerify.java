/** Stand-in for MobSDK's one-key login, SecVerify (not rebuilt): the service is not available
 *  here, so it is never supported and pre-verification and verification fail. */
package com.mob.secverify;

import com.mob.secverify.exception.VerifyException;
import com.mob.secverify.ui.component.LoginAdapter;

public class SecVerify {
    public static final int CODE_UNAVAILABLE = -1;

    public static boolean isVerifySupport() {
        return false;
    }

    public static void preVerify(PreVerifyCallback callback) {
        callback.onFailure(new VerifyException(CODE_UNAVAILABLE, "One-key login is not available"));
    }

    /** The adapter class that restyles the one-key login page. */
    public static void setAdapterClass(Class<? extends LoginAdapter> adapterClass) {
    }

    /** Would open the one-key login page; there is none here. */
    public static void verify(VerifyCallback callback) {
        callback.onFailure(new VerifyException(CODE_UNAVAILABLE, "One-key login is not available"));
    }
}
