package com.lzy.okgo.model;

import java.util.LinkedHashMap;

/** Replacement for OkGo's request parameters: names and values in the order they were put. */
public class HttpParams {
    public final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        urlParamsMap.put(key, value);
    }

    public void put(HttpParams params) {
        if (params != null) urlParamsMap.putAll(params.urlParamsMap);
    }
}
