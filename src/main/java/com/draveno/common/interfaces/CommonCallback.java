package com.draveno.common.interfaces;

/**
 * Gets one result later, e.g. whether the permissions asked for were granted.
 */
public interface CommonCallback<T> {
    void callback(T result);
}
