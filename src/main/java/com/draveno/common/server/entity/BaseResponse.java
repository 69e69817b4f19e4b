package com.draveno.common.server.entity;

/**
 * The envelope of every service answer: the service's data inside.
 */
public class BaseResponse<T> {
    private Data<T> data;

    public Data<T> getData() {
        return data;
    }

    public void setData(Data<T> data) {
        this.data = data;
    }
}
