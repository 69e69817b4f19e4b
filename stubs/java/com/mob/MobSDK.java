/** Stand-in for MobSDK (not rebuilt): accepting the privacy policy has no service behind it, so
 *  the result is reported as done at once. */
package com.mob;

public class MobSDK {

    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
        if (callback != null) {
            callback.onComplete(null);
        }
    }
}
