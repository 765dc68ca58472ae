/*
 * Checks that PinpointArgumentAnalyzer builds its output, configuration and log paths from the
 * apm_output, apm_application and apm_tier system properties, and that it reports the JVM's
 * process id. The application and tier values are saved at construction and restored after each
 * test.
 */
package com.navercorp.pinpoint.common;

import org.junit.After;
import org.junit.Test;

import java.io.File;
import java.nio.file.Path;
import java.nio.file.Paths;

import static org.junit.Assert.assertEquals;

public class PinpointArgumentAnalyzerTest {

    private final String application = System.getProperty("apm_application");
    private final String tier = System.getProperty("apm_tier");

    @After
    public void restoreProperties() {
        restore("apm_application", application);
        restore("apm_tier", tier);
    }

    /**
     * A null saved value means the property was absent, so it is cleared; System.setProperty would
     * reject a null value.
     */
    private static void restore(String key, String value) {
        if (value == null) {
            System.clearProperty(key);
        } else {
            System.setProperty(key, value);
        }
    }

    @Test
    public void pathsFollowTheSystemProperties() {
        Path base = Paths.get(System.getProperty("apm_output"), "paas-apm",
                PinpointArgumentAnalyzer.getPodIDOrPidOrContainerId());
        System.setProperty("apm_application", "MyApp");
        System.setProperty("apm_tier", "Web");
        // Application and tier are lower-cased in the path, so MyApp and Web become myapp/web.
        assertEquals(base.resolve("myapp/web"), PinpointArgumentAnalyzer.getOutputPath());
        assertEquals(base.resolve("myapp/web/config"), PinpointArgumentAnalyzer.getConfigurationPath());
        assertEquals(base.resolve("myapp/web/log/pinpoint.log").toString(), PinpointArgumentAnalyzer.getPLoggerPath());

        System.clearProperty("apm_application");
        System.clearProperty("apm_tier");
        // With both properties cleared, the analyzer falls back to
        // unknownapplicationname/unknowntier.
        assertEquals(base.resolve("unknownapplicationname/unknowntier"), PinpointArgumentAnalyzer.getOutputPath());
    }

    @Test
    public void pidIsTheRunningJvms() throws Exception {
        // On Linux, /proc/self resolves to the reading process's directory, which is named by its
        // pid.
        assertEquals(new File("/proc/self").getCanonicalFile().getName(), String.valueOf(PinpointArgumentAnalyzer.getPid()));
    }
}
