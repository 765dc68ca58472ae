/*
 * Builds the agent's output, configuration and log paths from system properties, environment
 * variables, the OS name and the process or container identity. The path methods start from
 * getBaseOutputPath and, except on Windows, add a segment from getPodIDOrPidOrContainerId, then
 * the lowercased application and tier names. Container detection looks for a marker file, then
 * reads /proc/self/cgroup through getContainerId. The process id is worked out once from the
 * runtime bean and cached in PID.
 */
package com.navercorp.pinpoint.common;

import com.navercorp.pinpoint.common.log.PLogger;
import com.navercorp.pinpoint.common.log.PLoggerFactory;
import com.navercorp.pinpoint.common.util.ObjectUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.management.ManagementFactory;
import java.lang.management.RuntimeMXBean;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * this class parse environment and return string paths
 */
public class PinpointArgumentAnalyzer {

    /**
     * Last segment of the base path when apm_output is set, and of the Windows default root.
     */
    public static final String SUBDIR_FOR_VM = "paas-apm";
    private static final RuntimeMXBean RUNTIME_MBEAN = ManagementFactory.getRuntimeMXBean();
    /**
     * Zero means not yet computed; getPid fills it on first use.
     */
    private static int PID = 0;
    private static final Random RANDOM = new Random();

    /**
     * get pinpoint.config path
     *
     * @return configuration path
     */
    public static Path getConfigurationPath() {
        if (isWindowsPlatform()) {
            // Windows paths skip the identity, application and tier segments and use the process
            // id alone.
            return Paths.get(getBaseOutputPath(), String.valueOf(getPid()), "config");
        }
        // Example on Linux with no apm_output, no container, pid 4321, PAAS_MONITORING_GROUP=Shop
        // and PAAS_APP_NAME=Web: /paas-apm/collectors/pinpoint/4321/shop/web/config.
        return Paths.get(getBaseOutputPath(), getPodIDOrPidOrContainerId(), getApplicationName(), getTierName(), "config");
    }


    public static Path getOutputPath() {
        if (isWindowsPlatform()) {
            return Paths.get(getBaseOutputPath(), String.valueOf(getPid()));
        }
        return Paths.get(getBaseOutputPath(), getPodIDOrPidOrContainerId(), getApplicationName(), getTierName());
    }


    /**
     * get application name
     *
     * @return application string
     */
    public static String getApplicationName() {
        // Candidates are passed in the order system property, environment variable, fixed
        // fallback, and the chosen value is lowercased, so "Shop" and "shop" give the same path
        // segment.
        return ObjectUtil.withDefault(
                System.getProperty("apm_application"),
                System.getenv("PAAS_MONITORING_GROUP"),
                "UnknownApplicationName")
                .toLowerCase();
    }

    /**
     * get tier name
     *
     * @return tier string
     */
    public static String getTierName() {
        return ObjectUtil.withDefault(
                System.getProperty("apm_tier"),
                System.getenv("PAAS_APP_NAME"),
                "UnknownTier")
                .toLowerCase();
    }

    /**
     * get pod_id or pid or container_id
     *
     * @return pod_id or pid or container_id string
     */
    public static String getPodIDOrPidOrContainerId() {
        // When apm_container is "true", isContainer() is true by itself, so this branch always
        // returns the container id or "UnknownContainerId" and never the pid.
        if ("true".equals(System.getProperty("apm_container"))) {
            if (isContainer() || getContainerId() != null) {
                // iaas docker system
                return ObjectUtil.withDefault(getContainerId(), "UnknownContainerId");
            } else {
                // iaas vm system
                return String.valueOf(getPid());
            }
        } else {
            // isPaaSEnv needs both PAAS_POD_ID and a detected container, so the pod id is
            // preferred only inside a container.
            if (isPaaSEnv()) {
                // paas docker system
                return ObjectUtil.withDefault(
                        System.getenv("PAAS_POD_ID"),
                        String.valueOf(getPid()));
            } else {
                // getContainerId may run twice here, reading the cgroup file again.
                if (isContainer() || getContainerId() != null) {
                    // iaas docker system
                    return ObjectUtil.withDefault(getContainerId(), "UnknownContainerId");
                } else {
                    // iaas vm system
                    return String.valueOf(getPid());
                }
            }
        }

    }

    /**
     * get output path
     * windows root path is C:\\paas-apm
     * unix/linux root path is /paas-apm/collectors/pinpoint
     *
     * @return base path string
     */
    private static String getBaseOutputPath() {
        // Example: apm_output=/data gives /data/paas-apm.
        if (System.getProperty("apm_output") != null) {
            return Paths.get(System.getProperty("apm_output"), SUBDIR_FOR_VM).toString();
        }
        if (isWindowsPlatform()) {
            return "C:\\" + SUBDIR_FOR_VM;
        }
        return "/paas-apm/collectors/pinpoint";
    }

    public static String getPLoggerPath() {
        // LogWrite derives its rotated file names from this path by cutting at the last dot.
        return getOutputPath() + File.separator + "log" + File.separator + "pinpoint.log";
    }

    public static boolean isPaaSEnv() {
        return System.getenv("PAAS_POD_ID") != null && (isContainer() || getContainerId() != null);
    }

    /**
     * judge environment whether be container
     *
     * @return true/false
     */
    private static boolean isContainer() {
        File f = new File("/.dockerenv");
        // The apm_container property counts as a container even when the marker file is absent.
        return f.exists() || "true".equals(System.getProperty("apm_container"));
    }

    /**
     * get container_id
     *
     * @return container_id string
     */
    public static String getContainerId() {

        File f = new File("/proc/self/cgroup");
        // The whole line must match, so the 64 word characters must end the line.
        Pattern p = Pattern.compile(".*/docker/(\\w{64})");
        if (f.exists()) {
            try (BufferedReader br = new BufferedReader(new FileReader(f))) {
                String line;
                while ((line = br.readLine()) != null) {
                    Matcher m = p.matcher(line);
                    if (m.matches()) {
                        return m.group(1);
                    } else if (line.contains("cpuset") && line.contains("/")) {
                        // Takes the last path segment of a cpuset line; a line with no other match
                        // is skipped and reading goes on.
                        String candidateId = line.substring(line.lastIndexOf("/") + 1);
                        if (candidateId.length() == 64) {
                            return candidateId;
                        }
                        if (candidateId.startsWith("docker-") && candidateId.endsWith(".scope")) {
                            // Strips the 7-character "docker-" prefix and the 6-character ".scope"
                            // suffix, so "docker-abc.scope" gives "abc".
                            return candidateId.substring(7, candidateId.length() - 6);
                        }
                    }
                }
            } catch (Exception e) {
                // Any read error gives null, the same as no match or a missing file.
                return null;
            }

        }
        return null;
    }

    public static String getNameSpace() {
        // Unlike the application and tier names, the environment variable is checked before the
        // system property here.
        return ObjectUtil.withDefault(System.getenv("PAAS_NAMESPACE"),
                System.getProperty("apm_namespace"),
                "default");
    }

    /**
     * Read once when the class loads; later changes to the environment are not seen.
     */
    private static String txTypeSuffix = ObjectUtil.withDefault(System.getenv("APM_TX_SUFFIX"), "");

    public static String getTxTypeSuffix() {
        return txTypeSuffix;
    }

    public static String getICAgentId() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/tmp/apm/caf/caf-agent-id"))) {
            // Returns the file's first line, or null if the file is empty.
            return reader.readLine();
        } catch (Exception e) {
            // Each failing call makes a new UUID, so repeated calls do not give the same id.
            return UUID.randomUUID().toString();
        }
    }

    public static int getPid() {
        if (PID == 0) {
            // A random result of 0 leaves PID at 0, so the next call computes again.
            PID = getPid0();
        }
        return PID;
    }

    private static int getPid0() {
        final String name = RUNTIME_MBEAN.getName();
        // The runtime name is usually "pid@host", so "12345@host" gives 12345.
        final int pidIndex = name.indexOf('@');
        if (pidIndex == -1) {
            return getNegativeRandomValue();
        }
        final String str = name.substring(0, pidIndex);
        try {
            return Integer.parseInt(str);
        } catch (NumberFormatException e) {
            return getNegativeRandomValue();
        }
    }

    private static int getNegativeRandomValue() {
        // Math.abs(Integer.MIN_VALUE) stays negative, so that case is mapped to -1 to keep the
        // result non-positive.
        int abs = Math.abs(RANDOM.nextInt());
        if (abs == Integer.MIN_VALUE) {
            return -1;
        }
        return -abs;
    }


    private static PLogger logger = PLoggerFactory.getLogger(PinpointArgumentAnalyzer.class.getName());

    public static boolean isWindowsPlatform() {
        // Matched case-insensitively against the os.name property.
        return System.getProperty("os.name").toLowerCase().contains("windows");
    }

    public static boolean isDebugMode() {
        return "true".equals(System.getProperty("pinpoint.debug"));
    }
}
