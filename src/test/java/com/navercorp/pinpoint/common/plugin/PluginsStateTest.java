/*
 * Checks that PluginsState returns null for an unset key and lets each key be written only once.
 */
package com.navercorp.pinpoint.common.plugin;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

public class PluginsStateTest {

    @Test
    public void keysAreWriteOnce() {
        PluginsState state = new PluginsState();
        assertNull(state.get("key"));
        state.put("key", "first");
        assertEquals("first", state.<String>get("key"));
        // A second put on the same key throws IllegalStateException and leaves the first value in
        // place.
        try {
            state.put("key", "second");
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("first", state.<String>get("key"));
        }
    }
}
