/*
 * Lists the replay modes; only the regression-test mode exists.
 */
package com.navercorp.pinpoint.common.replay;

/**
 * 回归测试类型
 */
public enum ReplayType {
    /**
     * 回归测试模式
     */
    REGRESSION_TEST;

    /**
     * A linear scan that returns null for an unknown or null name, unlike the other lookups in
     * this package, which throw.
     */
    public static ReplayType findByName(String name) {
        for (ReplayType replayType : ReplayType.values()) {
            if (replayType.name().equals(name)) {
                return replayType;
            }
        }
        return null;
    }
}
