package com.draveno.common.server.observer;

import com.draveno.common.utils.DebugUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of a request: subclasses take the result in onNext; failures are logged.
 */
public abstract class DefaultObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        DebugUtil.sendException(e);
    }

    @Override
    public void onComplete() {
    }
}
