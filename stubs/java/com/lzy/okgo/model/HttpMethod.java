package com.lzy.okgo.model;

/** Replacement for OkGo's request methods. */
public enum HttpMethod {
    GET, POST
}
