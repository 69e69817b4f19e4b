/*
 * Wraps HttpClient and RxUtils in static helpers that send a request to a base URL plus a relative
 * path and expose the parsed reply as an RxJava Observable. Each helper builds the full URL, gives
 * RxUtils.request a target type, then maps the reply through a Function that reads its nested data
 * part. Every mapper except the one in LoginExternalRequest checks for code 700 and then calls
 * JumpInterceptor.interceptorAndFinshActivity(). init and cancel pass straight through to the
 * HttpClient singleton.
 */
package com.draveno.common.http;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.util.ParameterizedTypeImpl;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.draveno.common.CommonAppConfig;
import com.draveno.common.business.JumpInterceptor;
import com.draveno.common.server.RxUtils;
import com.draveno.common.server.SeverConfig;
import com.draveno.common.server.entity.BaseResponse;
import com.draveno.common.server.entity.Data;
import com.draveno.common.server.entity.ExternalLoginData;
import com.draveno.common.server.entity.SimpleData;
import com.draveno.common.server.entity.SimpleResponse;
import com.draveno.common.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.lang.reflect.Type;
import java.util.List;

public class CommonHttpUtil {

    public static void init() {
        HttpClient.getInstance().init();
    }

    public static void cancel(String tag) {
        HttpClient.getInstance().cancel(tag);
    }

    /**
     *
     *get/post 带默认 Toast 提示
     */
    public static <T> Observable<List<T>> request(HttpMethod method, String url, HttpParams params, Class<T> parameter, final boolean showMsg) {
        String realUrl = appendUrl(url);
        final Type type;
        if (SeverConfig.jsonType == 1) {
            type = new ParameterizedTypeImpl(new Type[]{parameter}, null, BaseResponse.class);
        } else {
            type = new com.draveno.common.server.generic.ParameterizedTypeImpl(
                    BaseResponse.class, new Class[]{parameter});
        }

        // Passing this parameterized Type rather than BaseResponse.class keeps T, which Java
        // erases at runtime, available to the parser.
        return RxUtils.request(method, realUrl, type, params)
                .map(new Function<BaseResponse<T>, List<T>>() {
                    @Override
                    public List<T> apply(BaseResponse<T> response) throws Exception {
                        Data<T> data = response.getData();
                        final int code = data.getCode();
                        List<T> list = data.getInfo();
                        // With showMsg true, the server msg is shown on every reply, before the
                        // code is checked.
                        if (showMsg) {
                            ToastUtil.show(data.getMsg());
                        }

                        // Code 700 short-circuits. The msg is shown again only when
                        // CommonAppConfig.isLogin() is true, the interceptor runs, and the list is
                        // still emitted.
                        if (code == 700) {
                            if (CommonAppConfig.isLogin()) {
                                ToastUtil.show(data.getMsg());
                            }
                            JumpInterceptor.interceptorAndFinshActivity();
                            return list;
                        }

                        // An empty list shows the msg only when showMsg is false, so each empty
                        // reply gets one toast. For example, showMsg false with info [] toasts
                        // here, while showMsg true with info [] toasts only above. list must be
                        // non-null, or size() throws and the Observable errors.
                        if (list.size() == 0 && !showMsg) {
                            ToastUtil.show(data.getMsg());
                        }
                        return list;
                    }
                });
    }

    /**
     * No separator is inserted, so the base URL and url must meet with exactly one slash between
     * them.
     */
    private static String appendUrl(String url) {
        return HttpClient.getInstance().getBaseUrl() + url;
    }

    /**
     * Second base URL, used in this class only by LoginExternalRequest.
     */
    private static String appendUrl2(String url) {
        return HttpClient.getInstance().getBaseUrl2() + url;
    }

    /**
     * get and post only fix the HTTP method and defer everything else to request.
     */
    public static <T> Observable<List<T>> get(String url, HttpParams params, Class<T> clazz, boolean showMsg) {
        return request(HttpMethod.GET, url, params, clazz, showMsg);
    }

    public static <T> Observable<List<T>> post(String url, HttpParams params, Class<T> clazz, boolean showMsg) {
        return request(HttpMethod.POST, url, params, clazz, showMsg);
    }


    /**
     * 提交操作
     */
    public static Observable<Boolean> commit(String url, HttpParams params, final boolean showMsg) {
        String realUrl = appendUrl(url);
        //返回的类型，
        com.draveno.common.server.generic.ParameterizedTypeImpl type = new com.draveno.common.server.generic.ParameterizedTypeImpl(SimpleResponse.class, new Class[0]);
        // Sent as GET and parsed into a raw JSONObject rather than a typed response.
        return RxUtils.request(HttpMethod.GET, realUrl, JSONObject.class, params)
                .map(new Function<JSONObject, Boolean>() {
                    @Override
                    public Boolean apply(JSONObject json) throws Exception {

                        if (showMsg)//显示msg
                            ToastUtil.show(json.getJSONObject("data").getString("msg"));
                        // If data or code is absent, getInteger yields null and unboxing into int
                        // throws, which reaches subscribers as onError.
                        int code = json.getJSONObject("data").getInteger("code");
                        if (code == 700) {
                            JumpInterceptor.interceptorAndFinshActivity();
                        }
                        // Only code 0 counts as success; code 700 runs the interceptor and still
                        // emits false.
                        return code == 0;
                    }
                });
    }

    public static Observable<Data<JSONObject>> originalRequest(String url, HttpParams params) {
        String realUrl = appendUrl(url);
        // Emits the whole Data wrapper with info typed as JSONObject, so the caller reads code,
        // msg and fields itself.
        com.draveno.common.server.generic.ParameterizedTypeImpl type = new com.draveno.common.server.generic.ParameterizedTypeImpl(BaseResponse.class,
                new Class[]{JSONObject.class});
        return RxUtils.request(HttpMethod.GET, realUrl, type, params)
                .map(new Function<BaseResponse<JSONObject>, Data<JSONObject>>() {
                    @Override
                    public Data<JSONObject> apply(BaseResponse<JSONObject> response) throws Exception {
                        if (response.getData().getCode() == 700) {
                            JumpInterceptor.interceptorAndFinshActivity();
                        }
                        return response.getData();
                    }
                });
    }

    /**
     * 第三方接口返回
     */
    public static Observable<ExternalLoginData> LoginExternalRequest(String url, HttpParams params) {
        String realUrl = appendUrl2(url);


        // The identity map passes the reply through unchanged; no code check or interceptor runs
        // here.
        return RxUtils.request(HttpMethod.POST, realUrl, ExternalLoginData.class, params)
                .map(new Function<ExternalLoginData, ExternalLoginData>() {
                    @Override
                    public ExternalLoginData apply(ExternalLoginData response) throws Exception {
                        return response;
                    }

                })

                ;
    }

    public static Observable<SimpleData> simpleRequest(String url, HttpParams params) {
        String realUrl = appendUrl(url);


        // SimpleResponse needs no type argument; its SimpleData is emitted after the same 700
        // check.
        return RxUtils.request(HttpMethod.GET, realUrl, SimpleResponse.class, params)
                .map(new Function<SimpleResponse, SimpleData>() {
                    @Override
                    public SimpleData apply(SimpleResponse response) throws Exception {
                        if (response.getData().getCode() == 700) {
                            JumpInterceptor.interceptorAndFinshActivity();
                        }
                        return response.getData();
                    }

                })

                ;
    }

}
