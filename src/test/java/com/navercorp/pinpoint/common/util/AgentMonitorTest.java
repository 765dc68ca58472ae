/*
 * Checks that AgentMonitor writes a SelfMonitor JSON line giving a check point's time cost since
 * the agent attached.
 */
package com.navercorp.pinpoint.common.util;

import com.navercorp.pinpoint.common.log.LogFiles;
import org.junit.Test;

import java.lang.management.ManagementFactory;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AgentMonitorTest {

    @Test
    public void selfMonitorLinesReachTheLog() throws Exception {
        String checkPoint = "someCheckPoint" + System.nanoTime();
        AgentMonitor.recordSend();
        // Taken just before recording, so the cost logged afterwards must be at least this elapsed
        // time since JVM start.
        long sinceJvmStart = System.currentTimeMillis() - ManagementFactory.getRuntimeMXBean().getStartTime();
        AgentMonitor.recordTimeCostSinceAgentAttached(checkPoint);

        String log = LogFiles.waitFor(checkPoint);
        Matcher line = Pattern.compile("\\[SelfMonitor] .*\\{\"monitorItem\":\"timeCostSinceAgentAttached\","
                + "\"checkPoint\":\"" + checkPoint + "\",\"timeCost\":(\\d+)}").matcher(log);
        assertTrue(log, line.find());
        assertTrue(line.group(), Long.parseLong(line.group(1)) >= sinceJvmStart);
        // recordSend on its own must not write an agentDataReportStat line.
        assertFalse(log.contains("agentDataReportStat"));
    }
}
