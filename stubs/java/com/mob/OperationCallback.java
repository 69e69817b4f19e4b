/** Stand-in for MobSDK's operation callback (not rebuilt). */
package com.mob;

public interface OperationCallback<T> {
    void onComplete(T data);

    void onFailure(Throwable throwable);
}
