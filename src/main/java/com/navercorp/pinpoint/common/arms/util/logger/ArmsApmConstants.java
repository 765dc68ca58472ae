package com.navercorp.pinpoint.common.arms.util.logger;

public class ArmsApmConstants {

    /**
     * Milliseconds at which the agent started: the time this class is loaded, unless the agent
     * sets it when it attaches.
     */
    public static long agentStartTimestamp = System.currentTimeMillis();
}
