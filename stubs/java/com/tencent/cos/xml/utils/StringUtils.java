/** Stand-in for the Tencent COS XML SDK's StringUtils (not served): the member the project calls. */
package com.tencent.cos.xml.utils;

public class StringUtils {
    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
