package com.draveno.common.bean;

/**
 * Told whether a form bean's required fields are all filled, each time one of them changes.
 */
public interface DataListner {
    void compelete(boolean isCompelete);
}
