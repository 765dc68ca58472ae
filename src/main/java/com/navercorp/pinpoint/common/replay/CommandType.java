/*
 * Enumerates the command categories, each with a flag saying whether its results are reported
 * remotely. Only DUBBO_REPLAY_COMMAND and JUNIT_TEST set the flag to true.
 */
package com.navercorp.pinpoint.common.replay;

/**
 * 回归测试: 定义回归测试涉及的各种类型Command
 */
public enum CommandType {
    /**
     *数据源改变
     */
    DATASOURCE_COMMAND(false),
    /**
     * 涉及投递REPLAY_TASK的命令
     */
    DUBBO_REPLAY_COMMAND(true),
    /**
     * 打印当前REPLAY_DATA信息
     */
    PRINT_RECORD_DATA_INFO_COMMAND(false),
    /**
     * 过滤器
     */
    FILTER_COMMAND(false),
    /**
     * JUNIT_TEST
     */
    JUNIT_TEST(true),
    ;
    /**
     * 是否上报结果
     */
    private final boolean reportRemote;

    /**
     * Each constant fixes its flag here; it cannot change afterwards.
     */
    CommandType(boolean reportRemote) {
        this.reportRemote = reportRemote;
    }

    public boolean isReportRemote() {
        return reportRemote;
    }
}
