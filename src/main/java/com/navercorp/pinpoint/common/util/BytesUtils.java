package com.navercorp.pinpoint.common.util;

public class BytesUtils {

    /**
     * Reads the 8 bytes from offset as one big-endian long.
     */
    public static long bytesToLong(byte[] buf, int offset) {
        long value = 0;
        for (int i = offset; i < offset + 8; i++) {
            value = (value << 8) | (buf[i] & 0xff);
        }
        return value;
    }
}
