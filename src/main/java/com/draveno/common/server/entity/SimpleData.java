/*
 * Holds a code, a message and one JSON object as info, where Data carries a list of records;
 * RequestManager.simpleRequest emits it.
 */
package com.draveno.common.server.entity;

import com.alibaba.fastjson.JSONObject;

/**
 * A service's answer with a single info object.
 */
public class SimpleData {
    private int code;
    private String msg;
    /**
     * Read by key, as with any fastjson JSONObject.
     */
    private JSONObject info;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public JSONObject getInfo() {
        return info;
    }

    public void setInfo(JSONObject info) {
        this.info = info;
    }
}
