package com.draveno.common.mob;

import com.draveno.common.R;
import com.draveno.common.utils.ToastUtil;

/**
 * Shares to a social platform. Stand-in: the sharing platforms are a service that is not rebuilt,
 * so no platform is available; execute tells the user so and reports onError, then onFinish.
 */
public class MobShareUtil {

    /** type: a share target's type (see CommonShareAdapter). */
    public void execute(String type, ShareData data, MobCallback callback) {
        ToastUtil.show(R.string.share_not_available);
        if (callback != null) {
            callback.onError();
            callback.onFinish();
        }
    }
}
