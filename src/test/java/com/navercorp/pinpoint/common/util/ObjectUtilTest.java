/*
 * Tests ObjectUtil's JSON-like rendering of null, numbers, lists, arrays, maps and plain objects,
 * plus its first-non-null default and array-style hash.
 */
package com.navercorp.pinpoint.common.util;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class ObjectUtilTest {

    static class Point {
        int x = 1;
        String label = "p";
        Point next = null;
    }

    @Test
    public void toSimpleJSON() {
        assertEquals("null", ObjectUtil.toSimpleJSON(null));
        assertEquals("5", ObjectUtil.toSimpleJSON(5));
        // List elements come out unquoted, unlike the map and object values below.
        assertEquals("[1,a]", ObjectUtil.toSimpleJSON(Arrays.asList(1, "a")));
        assertEquals("[1,null]", ObjectUtil.toSimpleJSON(new Object[]{1, null}));
        assertEquals("{\"a\":\"1\"}", ObjectUtil.toSimpleJSON(Collections.singletonMap("a", 1)));
        // The null next field is absent from the expected text, and the int x is quoted like a map
        // value.
        assertEquals("{\"x\":\"1\",\"label\":\"p\"}", ObjectUtil.toSimpleJSON(new Point()));
    }

    @Test
    public void withDefaultAndHash() {
        assertEquals("a", ObjectUtil.withDefault("a", "b"));
        // The first non-null argument wins even when later ones are non-null too.
        assertEquals("b", ObjectUtil.withDefault(null, null, "b", "c"));
        assertNull(ObjectUtil.withDefault(null, (String) null));
        assertEquals(Arrays.hashCode(new Object[]{1, "a"}), ObjectUtil.hash(1, "a"));
    }
}
