package com.navercorp.pinpoint.common.arms.util.logger;

import java.lang.management.ManagementFactory;

public class ArmsApmConstants {

    /**
     * Milliseconds at which the agent started: the start time of the JVM it runs in, where an agent
     * loaded with -javaagent starts, unless the agent sets it when it attaches.
     */
    public static long agentStartTimestamp = ManagementFactory.getRuntimeMXBean().getStartTime();
}
