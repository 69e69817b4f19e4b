package com.draveno.common.server.entity;

/**
 * The envelope of an answer whose info is a single object.
 */
public class SimpleResponse {
    private SimpleData data;

    public SimpleData getData() {
        return data;
    }

    public void setData(SimpleData data) {
        this.data = data;
    }
}
