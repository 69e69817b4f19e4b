/*
 * Parses each response body into a JSONObject. On success it reads the "data" object and passes
 * its code, its msg and each item of its info array, as JSON text, to the abstract three-argument
 * onSuccess. A failed request only shows the exception's message as a toast.
 */
package com.draveno.common.http;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.draveno.common.utils.ToastUtil;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

/**
 * Callback of {@link HttpClient} calls: hands on the answer's code, message and each info item as
 * JSON text.
 */
public abstract class HttpCallback extends AbsCallback<JSONObject> {

    @Override
    public JSONObject convertResponse(okhttp3.Response response) throws Throwable {
        return JSON.parseObject(response.body().string());
    }

    @Override
    public void onSuccess(Response<JSONObject> response) {
        JSONObject data = response.body().getJSONObject("data");
        JSONArray array = data.getJSONArray("info");
        // A missing info array gives an empty array; for example, {"data":{"code":0,"msg":"ok"}}
        // passes info of length 0.
        String[] info = new String[array == null ? 0 : array.size()];
        for (int i = 0; i < info.length; i++) {
            info[i] = array.getString(i);
        }
        onSuccess(data.getIntValue("code"), data.getString("msg"), info);
    }

    @Override
    public void onError(Response<JSONObject> response) {
        ToastUtil.show(response.getException().getMessage());
    }

    public abstract void onSuccess(int code, String msg, String[] info);
}
