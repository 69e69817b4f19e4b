package com.draveno.common.server.entity;

/**
 * The envelope of an answer whose info is a single object.
 */
public class SimpleResponse {
    private int ret;
    private String msg;
    private SimpleData data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public SimpleData getData() {
        return data;
    }

    public void setData(SimpleData data) {
        this.data = data;
    }
}
