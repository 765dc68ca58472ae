/*
 * Given to a running task: a function that maps a string key to a list of strings, and a sink for
 * reporting outcomes.
 */
package com.navercorp.pinpoint.common.replay;

import java.util.List;
import java.util.function.Function;

/**
 * 运行TASK时提供的上下文
 */
public interface TaskContext {
    /**
     * 获取大对象
     */
    Function<String, List<String>> getPathDataSupplier();

    void replayReport(ReplayTaskReport replayTaskReport);
}
