/*
 * Null-safe emptiness check: true for null or for a zero-length string.
 */
package com.navercorp.pinpoint.common.util;

public class StringUtils {

    public static boolean isEmpty(String string) {
        return string == null || string.isEmpty();
    }
}
