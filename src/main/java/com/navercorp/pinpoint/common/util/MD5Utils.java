/*
 * Computes an MD5 digest of a string, either as raw bytes or as a long read from the start of that
 * digest.
 */
package com.navercorp.pinpoint.common.util;

import com.navercorp.pinpoint.common.log.PLogger;
import com.navercorp.pinpoint.common.log.PLoggerFactory;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {
    private static final PLogger pLogger = PLoggerFactory.getLogger(MD5Utils.class);

    /**
     * Returns the 16-byte digest, or null when StringUtils.isEmpty reports the message empty or
     * MD5 is unavailable; getBytes uses the platform default charset.
     */
    public static byte[] getMD5Value(String message) {
        if (!StringUtils.isEmpty(message)) {
            MessageDigest md5 = null;
            try {
                md5 = MessageDigest.getInstance("MD5");
                return md5.digest(message.getBytes());
            } catch (NoSuchAlgorithmException e) {
                pLogger.error("getMD5Value error", e);
            }
        } else {
            pLogger.warn("Cannot get the Md5 value of an empty string");
        }
        return null;
    }

    public static long getMD5LongValue(String message) {
        byte[] md5ByteValue = getMD5Value(message);
        // Reads the long from offset 0 of the digest, so only its first eight bytes shape the
        // result.
        return BytesUtils.bytesToLong(md5ByteValue, 0);
    }
}
