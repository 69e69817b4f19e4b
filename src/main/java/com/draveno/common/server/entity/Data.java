package com.draveno.common.server.entity;

import java.util.List;

/**
 * A service's answer: its code (0 is success), message and list of records.
 */
public class Data<T> {
    private int code;
    private String msg;
    private List<T> info;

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

    public List<T> getInfo() {
        return info;
    }

    public void setInfo(List<T> info) {
        this.info = info;
    }

    /** The first record, or null when there is none. */
    public T getInfo_0() {
        return info == null || info.isEmpty() ? null : info.get(0);
    }
}
