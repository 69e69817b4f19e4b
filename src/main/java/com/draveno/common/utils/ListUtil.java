package com.draveno.common.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Null-safe list helpers.
 */
public class ListUtil {

    public static boolean haveData(List<?> list) {
        return list != null && !list.isEmpty();
    }

    public static int size(List<?> list) {
        return list == null ? 0 : list.size();
    }

    /** The element at the index, or null when the list is null or too short. */
    public static <T> T safeGetData(List<T> list, int index) {
        return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
    }

    public static <T> List<T> asList(T[] array) {
        return new ArrayList<>(Arrays.asList(array));
    }

    /** Turns each element into another, knowing its index and the list's size. */
    public static <T, R> ArrayList<R> transFormByIndex(List<T> list, Class<R> clazz, TransFormByIndexListner<T, R> listner) {
        ArrayList<R> result = new ArrayList<>();
        int size = size(list);
        for (int i = 0; i < size; i++) {
            result.add(listner.transform(i, size, list.get(i)));
        }
        return result;
    }

    public interface TransFormByIndexListner<T, R> {
        R transform(int index, int size, T t);
    }
}
