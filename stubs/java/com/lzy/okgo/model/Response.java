package com.lzy.okgo.model;

/** Replacement for OkGo's response: the converted body, or the exception that ended the call. */
public class Response<T> {
    private T body;
    private Throwable exception;
    private int code;

    public static <T> Response<T> success(T body, int code) {
        Response<T> r = new Response<>();
        r.body = body;
        r.code = code;
        return r;
    }

    public static <T> Response<T> error(Throwable e, int code) {
        Response<T> r = new Response<>();
        r.exception = e;
        r.code = code;
        return r;
    }

    public T body() {
        return body;
    }

    public int code() {
        return code;
    }

    public Throwable getException() {
        return exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }
}
