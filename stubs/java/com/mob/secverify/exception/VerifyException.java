/** Stand-in for SecVerify's failure (not rebuilt): an error code and message. */
package com.mob.secverify.exception;

public class VerifyException extends Exception {
    private final int mCode;

    public VerifyException(int code, String message) {
        super(message);
        mCode = code;
    }

    public int getCode() {
        return mCode;
    }
}
