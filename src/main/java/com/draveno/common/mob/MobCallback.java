package com.draveno.common.mob;

/**
 * The outcome of a share: onSuccess, onError or onCancel, then onFinish.
 */
public interface MobCallback {
    void onSuccess(Object data);

    void onError();

    void onCancel();

    void onFinish();
}
