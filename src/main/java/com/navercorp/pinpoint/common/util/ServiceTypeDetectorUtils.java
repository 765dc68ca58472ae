/*
 * Reports whether a main class carries the Spring Boot application annotation. It answers only
 * while PinpointArgumentAnalyzer reports debug mode and returns false otherwise.
 */
package com.navercorp.pinpoint.common.util;

import com.navercorp.pinpoint.common.PinpointArgumentAnalyzer;
import com.navercorp.pinpoint.common.log.PLogger;
import com.navercorp.pinpoint.common.log.PLoggerFactory;

import java.lang.annotation.Annotation;

public class ServiceTypeDetectorUtils {
    public static final PLogger logger = PLoggerFactory.getLogger(ServiceTypeDetectorUtils.class);

    public static boolean isSpringBootApp(String mainClassName) {
        if (!PinpointArgumentAnalyzer.isDebugMode()) {
            return false;
        }
        ClassLoader appCls = ClassLoader.getSystemClassLoader();
        try {
            // The class is loaded through the system class loader, and any failure, such as a
            // missing class, is logged and ends in false.
            Class<?> mainClass = appCls.loadClass(mainClassName);
            for (Annotation annotation: mainClass.getAnnotations()){
                // Comparing the annotation's class name means no Spring class has to be loadable
                // by this code.
                if (annotation.annotationType().getName().equals("org.springframework.boot.autoconfigure.SpringBootApplication")) {
                    return true;
                }
            }
        } catch (Exception ex) {
            logger.error(" some error occurs {}", ex);
        }
        return false;
    }
}
