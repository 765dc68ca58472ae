package com.navercorp.pinpoint.common.log;

/**
 * @see PLogger
 */
public class PLoggerFactory {

    /**
     * Return a {@link PLogger} instance by class.
     * 
     * @param clazz required.
     * @return a logger instance.
     */
    public static PLogger getLogger(Class<?> clazz) {
        // Fails fast on null rather than passing it on to PLogger.
        if (clazz == null) {
            throw new NullPointerException("class must not be null");
        }
        return PLogger.getLogger(clazz);
    }

    /**
     * Return a {@link PLogger} instance by class name.
     * 
     * @param className required.
     * @return a logger instance.
     */
    public static PLogger getLogger(String className) {
        // Same null check as the class overload, applied to the name.
        if (className == null) {
            throw new NullPointerException("class name must not be null");
        }
        return PLogger.getLogger(className);
    }
}
