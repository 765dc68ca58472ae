package com.navercorp.pinpoint.common.log;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class LogFiles {

    /**
     * Reads the live log until it holds text, for at most ten seconds.
     */
    public static String waitFor(String text) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            String log = new String(Files.readAllBytes(Paths.get(PLogger.logFile)), StandardCharsets.UTF_8);
            if (log.contains(text) || System.currentTimeMillis() > deadline) {
                return log;
            }
            Thread.sleep(20);
        }
    }
}
