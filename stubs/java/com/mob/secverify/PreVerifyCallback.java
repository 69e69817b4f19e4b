/** Stand-in for SecVerify's pre-verification callback (not rebuilt). */
package com.mob.secverify;

import com.mob.secverify.exception.VerifyException;

public interface PreVerifyCallback {
    void onComplete(Void data);

    void onFailure(VerifyException e);
}
