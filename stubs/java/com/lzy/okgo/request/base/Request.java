/*
 * Collects the url, params and tag, lets the subclass build the okhttp3 request, and runs it on
 * OkGo's shared client. execute enqueues the call. A non-2xx status, or a throw from
 * convertResponse, becomes an error response. The response is closed either way, and onSuccess or
 * onError, then onFinish, run through OkGo's delivery.
 */
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;

import java.io.IOException;
import java.util.Map;

/** Replacement for OkGo's request base: url, parameters and tag, run on okhttp3. */
@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected final HttpParams params = new HttpParams();
    protected Object tag;

    protected Request(String url) {
        this.url = url;
    }

    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    public R params(HttpParams p) {
        params.put(p);
        return (R) this;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    protected abstract okhttp3.Request.Builder build(HttpUrl url);

    protected HttpUrl withQuery(HttpUrl url) {
        HttpUrl.Builder b = url.newBuilder();
        for (Map.Entry<String, String> e : params.urlParamsMap.entrySet()) {
            b.addQueryParameter(e.getKey(), e.getValue());
        }
        return b.build();
    }

    /** The call as okhttp3 runs it. */
    public Call adapt() {
        okhttp3.Request.Builder b = build(HttpUrl.get(url));
        if (tag != null) b.tag(tag);
        return OkGo.getInstance().getOkHttpClient().newCall(b.build());
    }

    /** Runs the call in the background; the callback hears the result on the main thread. */
    public void execute(final AbsCallback<T> callback) {
        adapt().enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, Response.<T>error(e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                Response<T> result;
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    result = Response.success(callback.convertResponse(response));
                } catch (Throwable e) {
                    result = Response.error(e);
                } finally {
                    response.close();
                }
                deliver(callback, result);
            }
        });
    }

    private void deliver(final AbsCallback<T> callback, final Response<T> result) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                if (result.isSuccessful()) {
                    callback.onSuccess(result);
                } else {
                    callback.onError(result);
                }
                callback.onFinish();
            }
        });
    }
}
