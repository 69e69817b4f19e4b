/** Stand-in for SecVerify's verification callback (not rebuilt): the stand-in hands on the
 *  verified phone number itself. */
package com.mob.secverify;

import com.mob.secverify.exception.VerifyException;

public interface VerifyCallback {
    void onComplete(String phone);

    void onFailure(VerifyException e);
}
