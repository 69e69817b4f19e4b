/*
 * Collects request parameters in insertion order through chained puts. A repeated key keeps its
 * first position but takes the last value, and build returns the builder's own map, so later puts
 * still change it.
 */
package com.draveno.common.server;

import com.draveno.common.CommonAppConfig;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds the parameter map of a request.
 */
public class MapBuilder {
    private final Map<String, Object> mMap = new LinkedHashMap<>();

    public static MapBuilder factory() {
        return new MapBuilder();
    }

    public MapBuilder put(String key, Object value) {
        mMap.put(key, value);
        return this;
    }

    /** The session parameters: uid and token. */
    public MapBuilder addBaseParm() {
        mMap.put("uid", CommonAppConfig.getUid());
        mMap.put("token", CommonAppConfig.getToken());
        return this;
    }

    public Map<String, Object> build() {
        return mMap;
    }
}
