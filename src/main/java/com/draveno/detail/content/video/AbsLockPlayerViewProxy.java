package com.draveno.detail.content.video;

import android.view.View;

import com.draveno.common.proxy.RxViewProxy;

/**
 * A player that can be locked after a free part: past the limit a hint view covers it.
 */
public abstract class AbsLockPlayerViewProxy extends RxViewProxy {

    /** Adds the hint view that covers the player once the free part is over. */
    public abstract void addTintView(View view, int index);

    public abstract void setShowLocked(boolean showLocked, int limitDurcation);
}
