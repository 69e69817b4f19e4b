/*
 * Exposes one shared RequestManager that turns a service name and a parameter map into a
 * CommonHttpUtil call. Every method first converts the map with toParams, which puts the session
 * first when logged in and then the caller's values as strings. valueGet and valuePost then narrow
 * a list answer to its first record with first.
 */
package com.draveno.common.server;

import com.alibaba.fastjson.JSONObject;
import com.draveno.common.CommonAppConfig;
import com.draveno.common.http.CommonHttpUtil;
import com.draveno.common.server.entity.Data;
import com.draveno.common.server.entity.ExternalLoginData;
import com.draveno.common.server.entity.SimpleData;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Gives the request manager through which the APIs call the server's services by name.
 */
public class RequestFactory {
    /**
     * Created once with the class and shared by all callers; RequestManager keeps no fields, so
     * sharing it needs no locking.
     */
    private static final RequestManager sRequestManager = new RequestManager();

    public static RequestManager getRequestManager() {
        return sRequestManager;
    }

    /**
     * Turns a service name and its parameters into a call of {@link CommonHttpUtil}; the session
     * (uid and token) goes with every call of a logged-in user.
     */
    public static class RequestManager {

        /**
         * Emits the whole record list; valueGet below keeps only its first element.
         */
        public <T> Observable<List<T>> get(String service, Map<String, Object> map, Class<T> clazz, boolean showMsg) {
            return CommonHttpUtil.get(service, toParams(map), clazz, showMsg);
        }

        public <T> Observable<T> valueGet(String service, Map<String, Object> map, Class<T> clazz, boolean showMsg) {
            return first(service, CommonHttpUtil.get(service, toParams(map), clazz, showMsg));
        }

        public <T> Observable<T> valuePost(String service, Map<String, Object> map, Class<T> clazz, boolean showMsg) {
            return first(service, CommonHttpUtil.post(service, toParams(map), clazz, showMsg));
        }

        public Observable<Boolean> commit(String service, Map<String, Object> map, boolean showMsg) {
            return CommonHttpUtil.commit(service, toParams(map), showMsg);
        }

        public Observable<Data<JSONObject>> originalRequest(String service, Map<String, Object> map) {
            return CommonHttpUtil.originalRequest(service, toParams(map));
        }

        public Observable<SimpleData> simpleRequest(String service, Map<String, Object> map) {
            return CommonHttpUtil.simpleRequest(service, toParams(map));
        }

        public Observable<ExternalLoginData> LoginExternalRequest(String path, Map<String, Object> map) {
            return CommonHttpUtil.LoginExternalRequest(path, toParams(map));
        }

        public void cancle(String tag) {
            CommonHttpUtil.cancel(tag);
        }

        private static <T> Observable<T> first(final String service, Observable<List<T>> request) {
            return request.map(new Function<List<T>, T>() {
                @Override
                public T apply(List<T> data) {
                    // An empty answer fails the stream with NoSuchElementException naming the
                    // service, so subscribers get it in onError rather than a null; for [a, b] the
                    // stream emits a.
                    if (data == null || data.isEmpty()) {
                        throw new NoSuchElementException(service + " answered no record");
                    }
                    return data.get(0);
                }
            });
        }

        private static HttpParams toParams(Map<String, Object> map) {
            HttpParams params = new HttpParams();
            // The session goes in before the caller's entries. The map itself must not be null,
            // since its entries are read below.
            if (CommonAppConfig.isLogin()) {
                params.put("uid", CommonAppConfig.getUid());
                params.put("token", CommonAppConfig.getToken());
            }
            for (Map.Entry<String, Object> e : map.entrySet()) {
                // Null values are sent as empty strings and others through String.valueOf, e.g. 3
                // becomes "3" and true becomes "true".
                params.put(e.getKey(), e.getValue() == null ? "" : String.valueOf(e.getValue()));
            }
            return params;
        }
    }
}
