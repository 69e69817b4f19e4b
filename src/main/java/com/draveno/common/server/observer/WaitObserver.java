package com.draveno.common.server.observer;

import android.content.Context;

/**
 * Lets the user wait on a loading dialog while a page's data loads; the result goes to onNextTo.
 */
public abstract class WaitObserver<T> extends DialogObserver<T> {

    public WaitObserver(Context context) {
        super(context);
    }
}
