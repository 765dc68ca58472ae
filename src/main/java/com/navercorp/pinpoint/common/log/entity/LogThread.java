/*
 * Starts the single daemon thread that runs the LogWrite singleton. Double-checked locking on a
 * volatile field means only the first call sets the wait time; later calls do nothing.
 */
package com.navercorp.pinpoint.common.log.entity;

public class LogThread {

    private static volatile Thread logThread = null;
  
    public static void RunAsynchronous(final int wait) {
        if (logThread == null) {
            synchronized (LogThread.class) {
                if (logThread == null) {
                    LogWrite write = LogWrite.instance();
                    write.threadWait = wait;
                    logThread = new Thread(write);
                    logThread.setDaemon(true);
                    
                    logThread.start();
                }
            }
        }
    }
}
