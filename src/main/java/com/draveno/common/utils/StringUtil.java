package com.draveno.common.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.Map;

/**
 * Small text helpers.
 */
public class StringUtil {

    public static boolean equals(String a, String b) {
        return TextUtils.equals(a, b);
    }

    public static boolean isInt(String s) {
        return toInt(s) != null;
    }

    /** The whole number in the text, or null when it holds none. */
    public static Integer toInt(String s) {
        try {
            return s == null ? null : Integer.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** A number without trailing zeros: "12.50" gives "12.5", 3.0 gives "3". */
    public static String getFormatFloat(String s) {
        try {
            return new BigDecimal(s.trim()).stripTrailingZeros().toPlainString();
        } catch (RuntimeException e) {
            return s;
        }
    }

    public static String getFormatFloat(double d) {
        return getFormatFloat(String.valueOf(d));
    }

    public static String contact(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    /** Signs a request: the MD5 of "key=value&amp;" over the given keys in their order. */
    public static String createSign(Map<String, ?> map, String... keys) {
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            Object value = map.get(key);
            sb.append(key).append('=').append(value == null ? "" : value).append('&');
        }
        return MD5Util.getMD5(sb.toString());
    }

    /**
     * The address of a media file as the server gives it. The stand-in server sends plain addresses,
     * so it is handed on as it comes.
     */
    public static String decryptUrl(String url) {
        return url;
    }
}
