/*
 * Process-wide queue, with no set capacity, passing entries to LogWrite.
 */
package com.navercorp.pinpoint.common.log.entity;

import java.util.concurrent.LinkedBlockingQueue;

public class LogQueue {
    public static LinkedBlockingQueue<LogEntity> LOG_QUEUE = new LinkedBlockingQueue<>();
 
}
