package com.draveno.common.http;

import com.alibaba.fastjson.JSONObject;
import com.draveno.common.CommonAppConfig;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

/**
 * The app's HTTP client: service calls go to {@link #getBaseUrl()} followed by the service name.
 */
public class HttpClient {
    private static final HttpClient sInstance = new HttpClient();

    public static HttpClient getInstance() {
        return sInstance;
    }

    public void init() {
        OkGo.getInstance();
    }

    /** The API entry; a service name is appended to it. */
    public String getBaseUrl() {
        return CommonAppConfig.HOST + "/appapi/?service=";
    }

    /** The root of the second API, whose calls are paths like "api/login/...". */
    public String getBaseUrl2() {
        return CommonAppConfig.HOST + "/";
    }

    public PostRequest<JSONObject> post(String serviceName, String tag) {
        return OkGo.<JSONObject>post(getBaseUrl() + serviceName).tag(tag);
    }

    public void cancel(String tag) {
        OkGo.getInstance().cancelTag(tag);
    }
}
