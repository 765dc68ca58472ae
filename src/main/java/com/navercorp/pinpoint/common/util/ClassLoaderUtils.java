package com.navercorp.pinpoint.common.util;

public class ClassLoaderUtils {

    public interface ClassLoaderCallable {
        ClassLoader getClassLoader();
    }

    /**
     * The current thread's context class loader, else the callable's loader, else the system
     * class loader.
     */
    public static ClassLoader getDefaultClassLoader(ClassLoaderCallable defaultClassLoaderCallable) {
        ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        if (classLoader == null && defaultClassLoaderCallable != null) {
            classLoader = defaultClassLoaderCallable.getClassLoader();
        }
        if (classLoader == null) {
            classLoader = ClassLoader.getSystemClassLoader();
        }
        return classLoader;
    }
}
