package com.navercorp.pinpoint.common.log;

import com.navercorp.pinpoint.common.PinpointArgumentAnalyzer;
import com.navercorp.pinpoint.common.log.entity.LogEntity;
import com.navercorp.pinpoint.common.log.entity.LogLevel;
import com.navercorp.pinpoint.common.log.entity.LogQueue;
import com.navercorp.pinpoint.common.log.entity.LogThread;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The agent's own logger. Each call queues one entry on LogQueue.LOG_QUEUE; the LogWrite thread,
 * started by the first call, appends it to logFile.
 */
public class PLogger {

    /**
     * Path of the live log, taken once from PinpointArgumentAnalyzer. Its folder is created here,
     * before LogWrite opens the file.
     */
    public static String logFile = createLogFile();

    private final String name;

    private PLogger(String name) {
        this.name = name;
    }

    private static String createLogFile() {
        String path = PinpointArgumentAnalyzer.getPLoggerPath();
        new File(path).getParentFile().mkdirs();
        return path;
    }

    /**
     * Only builds the logger: this runs inside the class-initialisation cycle with
     * PinpointArgumentAnalyzer, so the writer thread is started by the logging calls.
     */
    public static PLogger getLogger(Class<?> clazz) {
        return new PLogger(clazz.getName());
    }

    public static PLogger getLogger(String className) {
        return new PLogger(className);
    }

    public void warn(String message) {
        log(LogLevel.WARN.name(), message, null);
    }

    public void error(String message, Throwable throwable) {
        log(LogLevel.ERROR.name(), message, throwable);
    }

    /**
     * Same line as the levels above, with type (for example SelfMonitor) in the level's place.
     */
    public void customLog(String content, String type) {
        log(type, content, null);
    }

    private void log(String level, String message, Throwable throwable) {
        StringWriter contents = new StringWriter();
        PrintWriter writer = new PrintWriter(contents);
        writer.println(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date())
                + " [" + level + "] " + name + " - " + message);
        if (throwable != null) {
            throwable.printStackTrace(writer);
        }
        writer.flush();

        LogEntity entity = new LogEntity();
        entity.setLogContents(contents.toString());
        LogQueue.LOG_QUEUE.add(entity);
        LogThread.RunAsynchronous(100);
    }
}
