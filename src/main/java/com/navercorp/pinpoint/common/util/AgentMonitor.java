/*
 * Writes self-monitoring JSON records to the "SelfMonitor" custom log. One method logs the
 * milliseconds elapsed since the agent start timestamp for a named checkpoint. The other two bump
 * static atomic counters for sends and failed sends, then a time check decides whether to log both
 * counts and reset them.
 */
package com.navercorp.pinpoint.common.util;

import com.navercorp.pinpoint.common.log.PLogger;
import com.navercorp.pinpoint.common.log.PLoggerFactory;
import com.navercorp.pinpoint.common.arms.util.logger.ArmsApmConstants;

import java.util.concurrent.atomic.AtomicInteger;

public class AgentMonitor {
    private static final PLogger logger = PLoggerFactory.getLogger(AgentMonitor.class.getName());
    private static final AtomicInteger totalSendCounter = new AtomicInteger(0);
    private static final AtomicInteger failedSendCounter = new AtomicInteger(0);
    /**
     * Start of the current reporting window in epoch milliseconds; zero means no send has been
     * recorded yet.
     */
    private static volatile long lastRecordTime = 0L;

    public static void recordTimeCostSinceAgentAttached(String recordKey) {
        long cost = System.currentTimeMillis() - ArmsApmConstants.agentStartTimestamp;
        StringBuilder sb = new StringBuilder("{");
        sb.append("\"monitorItem\":\"timeCostSinceAgentAttached\",");
        sb.append(String.format("\"checkPoint\":\"%s\",", recordKey));
        sb.append(String.format("\"timeCost\":%d", cost));
        sb.append("}");

        logger.customLog(sb.toString(), "SelfMonitor");
    }

    public static void recordSend() {
        totalSendCounter.incrementAndGet();
        recordCurrentSendStat();
    }

    public static void recordSendFailed() {
        failedSendCounter.incrementAndGet();
        recordCurrentSendStat();
    }

    private static void recordCurrentSendStat() {
        long current = System.currentTimeMillis();
        // The first call only opens the window, but its increment stays counted, so sends at 0 s,
        // 30 s and 61 s log a total of three.
        if (lastRecordTime == 0) {
            lastRecordTime = current;
            return;
        }
        // Log the accumulated counters at most once per minute, then reset them
        if (current - lastRecordTime < 60000L) {
            return;
        }
        lastRecordTime = current;

        StringBuilder sb = new StringBuilder("{");
        sb.append("\"monitorItem\":\"agentDataReportStat\",");
        // getAndSet(0) reads and clears in one step, so increments made after it count toward the
        // next window.
        sb.append(String.format("\"reportTotalCount\":%d,", totalSendCounter.getAndSet(0)));
        sb.append(String.format("\"reportFailedCount\":%d", failedSendCounter.getAndSet(0)));
        sb.append("}");

        logger.customLog(sb.toString(), "SelfMonitor");
    }
}
