package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

/** Replacement for OkGo's GET request: parameters go in the query. */
public class GetRequest<T> extends Request<T, GetRequest<T>> {
    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request.Builder build(okhttp3.HttpUrl url) {
        return new okhttp3.Request.Builder().url(withQuery(url)).get();
    }
}
