/*
 * Treats null and the zero-length string as empty; whitespace counts as content.
 */
package com.weldatra.paysdk.utils;

public class StringUtils {
    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
