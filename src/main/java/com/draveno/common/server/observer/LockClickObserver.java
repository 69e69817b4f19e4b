package com.draveno.common.server.observer;

import android.view.View;

import io.reactivex.disposables.Disposable;

/**
 * Keeps the clicked view disabled while its request runs, so it can't be sent twice; the result
 * goes to onSucc.
 */
public abstract class LockClickObserver<T> extends DefaultObserver<T> {
    private final View mView;

    public LockClickObserver(View view) {
        mView = view;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (mView != null) mView.setEnabled(false);
    }

    @Override
    public void onNext(T t) {
        onSucc(t);
    }

    @Override
    public void onError(Throwable e) {
        unlock();
        super.onError(e);
    }

    @Override
    public void onComplete() {
        unlock();
    }

    private void unlock() {
        if (mView != null) mView.setEnabled(true);
    }

    public abstract void onSucc(T t);
}
