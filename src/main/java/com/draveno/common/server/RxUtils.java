/*
 * Wraps one blocking HTTP call in an Observable. Each subscription builds a GET or a POST from the
 * method, executes it on the io scheduler, parses the body with fastjson into the given type and
 * delivers it on the Android main thread.
 */
package com.draveno.common.server;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.base.Request;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Cancellable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.Call;
import okhttp3.Response;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * Runs a request on the io scheduler and emits its JSON body parsed as the given type on the main
 * thread. Disposing cancels the call.
 */
public class RxUtils {

    public static Observable request(final HttpMethod method, final String url, final Type type, final HttpParams params) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                Request request = method == HttpMethod.GET ? OkGo.get(url) : OkGo.post(url);
                final Call call = request.params(params).tag(url).adapt();
                // Registered before the blocking execute, so a dispose during the call cancels it.
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() {
                        call.cancel();
                    }
                });
                Response response = call.execute();
                try {
                    if (!response.isSuccessful()) {
                        // A non-2xx status is thrown, and Observable.create passes it to onError,
                        // e.g. a 404 ends with "HTTP 404" and the URL.
                        throw new IOException("HTTP " + response.code() + " " + url);
                    }
                    Object body = JSON.parseObject(response.body().string(), type);
                    emitter.onNext(body);
                    emitter.onComplete();
                } finally {
                    // Runs on success and failure alike, so the response is closed even when
                    // parsing throws.
                    response.close();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
