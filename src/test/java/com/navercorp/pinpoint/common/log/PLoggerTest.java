/*
 * Logs a warning and then an error with a cause, waits for the asynchronous writer, and checks the
 * lines' order and format in the live log.
 */
package com.navercorp.pinpoint.common.log;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class PLoggerTest {

    @Test
    public void warningAndErrorReachTheLogFile() throws Exception {
        PLogger logger = PLoggerFactory.getLogger(PLoggerTest.class);
        // The nanoTime id makes this run's lines unique within a log file shared with other tests.
        String id = String.valueOf(System.nanoTime());
        logger.warn("warn " + id);
        logger.error("error " + id, new IllegalStateException("cause " + id));

        String log = LogFiles.waitFor("cause " + id);
        int warn = log.indexOf("[WARN] " + PLoggerTest.class.getName() + " - warn " + id + System.lineSeparator());
        int error = log.indexOf("[ERROR] " + PLoggerTest.class.getName() + " - error " + id + System.lineSeparator());
        assertTrue(log, warn >= 0 && error > warn);
        assertTrue(log, log.indexOf("java.lang.IllegalStateException: cause " + id) > error);
        // The live log must lie under the apm_output directory.
        assertTrue(PLogger.logFile.startsWith(System.getProperty("apm_output")));
    }
}
