package com.navercorp.pinpoint.common.util;

import com.navercorp.pinpoint.common.log.LogFiles;
import org.junit.Test;

import java.util.regex.Pattern;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AgentMonitorTest {

    @Test
    public void selfMonitorLinesReachTheLog() throws Exception {
        String checkPoint = "someCheckPoint" + System.nanoTime();
        AgentMonitor.recordSend();
        AgentMonitor.recordTimeCostSinceAgentAttached(checkPoint);

        String log = LogFiles.waitFor(checkPoint);
        assertTrue(log, Pattern.compile("\\[SelfMonitor] .*\\{\"monitorItem\":\"timeCostSinceAgentAttached\","
                + "\"checkPoint\":\"" + checkPoint + "\",\"timeCost\":\\d+}").matcher(log).find());
        assertFalse(log.contains("agentDataReportStat"));
    }
}
