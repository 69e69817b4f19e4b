/*
 * Ties a request to a non-cancelable loading dialog, shown on subscribe and dismissed on the first
 * result, on error or on completion.
 */
package com.draveno.common.server.observer;

import android.app.Dialog;
import android.content.Context;

import com.draveno.common.utils.DialogUitl;

import io.reactivex.disposables.Disposable;

/**
 * Shows a loading dialog while the request runs; the result goes to onNextTo.
 */
public abstract class DialogObserver<T> extends DefaultObserver<T> {
    private final Dialog mDialog;

    public DialogObserver(Context context) {
        mDialog = DialogUitl.loadingDialog(context);
    }

    @Override
    public void onSubscribe(Disposable d) {
        mDialog.show();
    }

    @Override
    public void onNext(T t) {
        // Dismissed before onNextTo, so the handler can open its own dialog. The later onComplete
        // dismisses again, which does nothing once the dialog is gone.
        mDialog.dismiss();
        onNextTo(t);
    }

    @Override
    public void onError(Throwable e) {
        mDialog.dismiss();
        super.onError(e);
    }

    @Override
    public void onComplete() {
        mDialog.dismiss();
    }

    public abstract void onNextTo(T t);
}
