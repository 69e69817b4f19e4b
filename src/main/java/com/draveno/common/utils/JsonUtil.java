/*
 * Turns a fastjson array into a typed list, giving a new empty list when the array is null.
 */
package com.draveno.common.utils;

import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads JSON arrays into lists.
 */
public class JsonUtil {

    public static <T> List<T> getData(JSONArray array, Class<T> clazz) {
        return array == null ? new ArrayList<T>() : array.toJavaList(clazz);
    }
}
