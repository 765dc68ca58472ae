/*
 * Tests that Spring Boot main-class detection reports a match only while the pinpoint.debug system
 * property is true, and that it rejects unannotated classes and unloadable names. The property is
 * JVM-wide state, so the test saves it first and restores it in the finally block.
 */
package com.navercorp.pinpoint.common.util;

import org.junit.Test;
import org.springframework.boot.autoconfigure.SpringBootApplication;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ServiceTypeDetectorUtilsTest {

    @SpringBootApplication
    static class BootMain {
    }

    static class PlainMain {
    }

    @Test
    public void detectsSpringBootMainOnlyInDebugMode() {
        String debug = System.getProperty("pinpoint.debug");
        try {
            // Cleared first so a value set elsewhere cannot make the first check pass.
            System.clearProperty("pinpoint.debug");
            assertFalse(ServiceTypeDetectorUtils.isSpringBootApp(BootMain.class.getName()));

            System.setProperty("pinpoint.debug", "true");
            assertTrue(ServiceTypeDetectorUtils.isSpringBootApp(BootMain.class.getName()));
            assertFalse(ServiceTypeDetectorUtils.isSpringBootApp(PlainMain.class.getName()));
            // An unloadable class name must give false rather than an exception.
            assertFalse(ServiceTypeDetectorUtils.isSpringBootApp("no.such.MainClass"));
        } finally {
            if (debug == null) {
                System.clearProperty("pinpoint.debug");
            } else {
                System.setProperty("pinpoint.debug", debug);
            }
        }
    }
}
