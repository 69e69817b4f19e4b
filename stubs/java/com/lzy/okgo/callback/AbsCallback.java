package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

/** Replacement for OkGo's callback: converts the raw response off the main thread, reports on it. */
public abstract class AbsCallback<T> {

    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
    }

    public void onFinish() {
    }
}
