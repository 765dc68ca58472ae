/*
 * Holds plugin state shared through a thread-safe map where each key can be written at most once.
 * Reads cast to the caller's type.
 */
package com.navercorp.pinpoint.common.plugin;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PluginsState {
    private Map<Object, Object> state = new ConcurrentHashMap<>();

    public final <T> T get(Object key) {
        return (T) state.get(key);
    }

    public final void put(Object key, Object value) {
        // putIfAbsent makes the check and the insert one atomic step, so two racing writers cannot
        // both succeed.
        if (state.putIfAbsent(key, value) != null) {
            throw new IllegalStateException("[pluginState]: cannot override existing state for key:" + key);
        }
    }

    @Override
    public String toString() {
        return "PluginsState [state=" + state + "]";
    }
}
