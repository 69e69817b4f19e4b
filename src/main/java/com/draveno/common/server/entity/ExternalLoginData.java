package com.draveno.common.server.entity;

import com.alibaba.fastjson.JSONObject;

/**
 * Answer of the external login service: code 1 is success, data holds the user.
 */
public class ExternalLoginData {
    private int code;
    private String msg;
    private JSONObject data;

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

    public JSONObject getData() {
        return data;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }
}
