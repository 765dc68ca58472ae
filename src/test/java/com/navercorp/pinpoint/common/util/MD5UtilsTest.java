/*
 * Checks the MD5 helpers: the digest of "abc" as bytes and as a long, and null results for empty
 * or null input.
 */
package com.navercorp.pinpoint.common.util;

import org.junit.Test;

import java.math.BigInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class MD5UtilsTest {

    @Test
    public void md5Values() {
        // Signum 1 reads the digest as positive, and %032x keeps any leading zeros in the hex
        // text.
        assertEquals("900150983cd24fb0d6963f7d28e17f72",
                String.format("%032x", new BigInteger(1, MD5Utils.getMD5Value("abc"))));
        assertEquals(-8070080442485551184L, MD5Utils.getMD5LongValue("abc"));
        assertNull(MD5Utils.getMD5Value(""));
        assertNull(MD5Utils.getMD5Value(null));
    }
}
