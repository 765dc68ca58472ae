/*
 * Defines two levels of replay status: Stat, with byte codes for coarse progress, and MsgType,
 * with int codes and an error flag for detailed outcomes. Every enum constant takes its code from
 * an interface constant declared later in the file. Lookups go by code through switches, or by
 * Stat name through the nameToStat map. NORMAL (100) and codes 203 to 206 are non-error; 201, 202
 * and every 4xx code are errors.
 */
package com.navercorp.pinpoint.common.replay;

import java.util.HashMap;
import java.util.Map;

public interface ReplayResultConstants {

    /*
    简单状态区分
     */
    enum Stat {
        /**
         * The STAT_*_CODE values are referenced before their declarations; this compiles because
         * interface fields are constants.
         */
        STAT_STARTED_RUN(STAT_STARTED_RUN_CODE), STAT_FINISH(STAT_FINISH_CODE), STAT_REPORT(STAT_REPORT_CODE);

        private final byte code;
        Stat(byte code) {
            this.code = code;
        }

        public byte getCode() {
            return code;
        }
    }

    /**
     * Filled once by getStats when the interface's fields are initialised; findStatByName only
     * reads it.
     */
    Map<String, Stat> nameToStat = getStats();

    static Map<String, Stat> getStats() {
        Map<String, Stat> stats = new HashMap<>(Stat.values().length);
        for (Stat stat : Stat.values()) {
            // Keys are the exact Enum.name() values, such as "STAT_FINISH".
            stats.put(stat.name(), stat);
        }
        return stats;
    }

    /**
     * Accepts an int, so the byte constants widen to serve as case labels. For example, 2 gives
     * STAT_FINISH and 4 throws.
     */
    static Stat findStatByCode(int code) {
        switch (code) {
            case STAT_STARTED_RUN_CODE:return Stat.STAT_STARTED_RUN;
            case STAT_FINISH_CODE:return Stat.STAT_FINISH;
            case STAT_REPORT_CODE:return Stat.STAT_REPORT;
            default:throw new RuntimeException("can not found ReplayResultConstants.Stat by code: "+code);
        }
    }

    /**
     * A HashMap returns null for a missing or null key, so both cases reach the throw.
     * "STAT_REPORT" matches, but "stat_report" does not.
     */
    static Stat findStatByName(String name) {
        Stat stat = nameToStat.get(name);
        if (stat == null) {
            throw new RuntimeException("can not found ReplayResultConstants.Stat by name: "+name);
        }
        return stat;
    }

    /**
     * Stat codes are 1 to 3 and fit in a byte.
     */
    byte STAT_STARTED_RUN_CODE = 1;

    byte STAT_FINISH_CODE = 2;

    byte STAT_REPORT_CODE = 3;

    /*
    详细状态区分
     */
    enum MsgType {
        /**
         * The second argument is the error flag returned by isError; the code comes from the int
         * constants below.
         */
        NORMAL(NORMAL_CODE, false),

        FUZZY_SEARCH_REPORT(FUZZY_SEARCH_REPORT_CODE, false),

        RESULT_CHECK_SAME_REPORT(RESULT_CHECK_SAME_REPORT_CODE, false),

        RESULT_CHECK_NO_SAME_REPORT(RESULT_CHECK_NO_SAME_REPORT_CODE, false),

        DO_NOT_REPLAY_BY_FILTER(DO_NOT_REPLAY_BY_FILTER_CODE, false),

        /**
         * Every FAIL_ constant passes true, including the 201 and 202 ones that sit in the 2xx
         * range.
         */
        FAIL_DUBBO_PROVIDER_THROW_EXPECT_SERVICE_EXCEPTION(FAIL_DUBBO_PROVIDER_THROW_EXPECT_SERVICE_EXCEPTION_CODE, true),

        FAIL_EVENT_THROW_EXPECT_SERVICE_EXCEPTION(FAIL_EVENT_THROW_EXPECT_SERVICE_EXCEPTION_CODE, true),

        FAIL_UNKNOW_ERROR(FAIL_UNKNOW_ERROR_CODE, true),

        FAIL_CAN_NOT_FOUND_REPLAY_EVENT(FAIL_CAN_NOT_FOUND_REPLAY_EVENT_CODE, true),

        FAIL_REPLAY_EVENT_ERROR(FAIL_REPLAY_EVENT_ERROR_CODE, true),


        FAIL_COMMAND_FORMAT_ERROR(FAIL_COMMAND_FORMAT_ERROR_CODE, true),

        FAIL_COMMAND_RUN_ERROR(FAIL_COMMAND_RUN_ERROR_CODE, true),

        FAIL_DATASOURCE_EMPTY_EXCEPTION(FAIL_DATASOURCE_EMPTY_EXCEPTION_CODE, true),

        FAIL_DATASOURCE_READ_EXCEPTION(FAIL_DATASOURCE_READ_EXCEPTION_CODE, true),

        FAIL_DUBBO_REPLAY_TASK_ERROR(FAIL_DUBBO_REPLAY_TASK_ERROR_CODE, true),
        /**
         * 调用远程DUBBO接口(服务提供者抛异常)
         */
        FAIL_DUBBO_REPLAY_TASK_INVOKE_ERROR(FAIL_DUBBO_REPLAY_TASK_INVOKE_ERROR_CODE, true),
        /**
         * 服务提供者抛异常
         */
        FAIL_DUBBO_REPLAY_PROVIDER(FAIL_DUBBO_REPLAY_PROVIDER_CODE, true),
        /**
         * 缓存中的对象转成MutableObject出错
         */
        FAIL_MEMCACHED_CAST_TO_RESULT_ERROR(FAIL_MEMCACHED_CAST_TO_RESULT_ERROR_CODE, true),
        /**
         * direct junit test error
         */
        FAIL_JUNIT_TEST_ERROR(FAIL_JUNIT_TEST_ERROR_CODE, true)
        ;


        /**
         * Codes must be distinct, or the switch in findMsgTypeByCode would not compile.
         */
        private final int code;
        private final boolean error;

        MsgType(int code, boolean error) {
            this.code = code;
            this.error = error;
        }

        /**
         * True for each FAIL_ constant and false for NORMAL and the four report or filter
         * constants.
         */
        public boolean isError() {
            return error;
        }

        public int getCode() {
            return code;
        }
    }

    /**
     * Has one case for each of the 19 MsgType constants, so a new constant needs a case here. For
     * example, 404 gives FAIL_CAN_NOT_FOUND_REPLAY_EVENT, while an unlisted code such as 400
     * throws.
     */
    static MsgType findMsgTypeByCode(int code) {
        switch (code) {
            case NORMAL_CODE:return MsgType.NORMAL;
            case FAIL_DUBBO_PROVIDER_THROW_EXPECT_SERVICE_EXCEPTION_CODE:return MsgType.FAIL_DUBBO_PROVIDER_THROW_EXPECT_SERVICE_EXCEPTION;
            case FAIL_EVENT_THROW_EXPECT_SERVICE_EXCEPTION_CODE:return MsgType.FAIL_EVENT_THROW_EXPECT_SERVICE_EXCEPTION;
            case FUZZY_SEARCH_REPORT_CODE:return MsgType.FUZZY_SEARCH_REPORT;
            case RESULT_CHECK_SAME_REPORT_CODE:return MsgType.RESULT_CHECK_SAME_REPORT;
            case RESULT_CHECK_NO_SAME_REPORT_CODE:return MsgType.RESULT_CHECK_NO_SAME_REPORT;
            case DO_NOT_REPLAY_BY_FILTER_CODE:return MsgType.DO_NOT_REPLAY_BY_FILTER;
            case FAIL_UNKNOW_ERROR_CODE:return MsgType.FAIL_UNKNOW_ERROR;
            case FAIL_CAN_NOT_FOUND_REPLAY_EVENT_CODE:return MsgType.FAIL_CAN_NOT_FOUND_REPLAY_EVENT;
            case FAIL_REPLAY_EVENT_ERROR_CODE:return MsgType.FAIL_REPLAY_EVENT_ERROR;
            case FAIL_COMMAND_FORMAT_ERROR_CODE:return MsgType.FAIL_COMMAND_FORMAT_ERROR;

            case FAIL_COMMAND_RUN_ERROR_CODE:return MsgType.FAIL_COMMAND_RUN_ERROR;

            case FAIL_DATASOURCE_EMPTY_EXCEPTION_CODE:return MsgType.FAIL_DATASOURCE_EMPTY_EXCEPTION;
            case FAIL_DATASOURCE_READ_EXCEPTION_CODE:return MsgType.FAIL_DATASOURCE_READ_EXCEPTION;

            case FAIL_DUBBO_REPLAY_TASK_ERROR_CODE:return MsgType.FAIL_DUBBO_REPLAY_TASK_ERROR;
            case FAIL_DUBBO_REPLAY_TASK_INVOKE_ERROR_CODE:return MsgType.FAIL_DUBBO_REPLAY_TASK_INVOKE_ERROR;
            case FAIL_DUBBO_REPLAY_PROVIDER_CODE:return MsgType.FAIL_DUBBO_REPLAY_PROVIDER;

            case FAIL_MEMCACHED_CAST_TO_RESULT_ERROR_CODE:return MsgType.FAIL_MEMCACHED_CAST_TO_RESULT_ERROR;
            case FAIL_JUNIT_TEST_ERROR_CODE:return MsgType.FAIL_JUNIT_TEST_ERROR;
            default:throw new RuntimeException("can not found ReplayResultConstants.MsgType by code: "+code);
        }
    }

    /**
     * NORMAL表明没有异常
     */
    int NORMAL_CODE = 100;
    /**
     * FAIL_XXXX表明失败类结果，执行失败/异常/没找到接口等

     * 正常情况下Provider抛异常
     */
    int FAIL_DUBBO_PROVIDER_THROW_EXPECT_SERVICE_EXCEPTION_CODE = 201;
    /**
     * 正常情况下消费者抛异常
     */
    int FAIL_EVENT_THROW_EXPECT_SERVICE_EXCEPTION_CODE = 202;

    /**
     * Codes 203 to 206 share the 2xx range with 201 and 202, but their constants are built with
     * error false.
     */
    int FUZZY_SEARCH_REPORT_CODE = 203;

    int RESULT_CHECK_SAME_REPORT_CODE = 204;

    int RESULT_CHECK_NO_SAME_REPORT_CODE = 205;

    /**
     * Used when a ReplayFilter declines to replay a call; its MsgType is not an error.
     */
    int DO_NOT_REPLAY_BY_FILTER_CODE = 206;


    /**
     * 未知异常
     */
    int FAIL_UNKNOW_ERROR_CODE = 401;
    /**
     * 没有找到
     */
    int FAIL_CAN_NOT_FOUND_REPLAY_EVENT_CODE = 404;
    /**
     * 重放出错
     */
    int FAIL_REPLAY_EVENT_ERROR_CODE = 407;

    /**
     * command命令异常
     */
    int FAIL_COMMAND_FORMAT_ERROR_CODE = 411;
    /**
     * command运行异常
     */
    int FAIL_COMMAND_RUN_ERROR_CODE = 412;

    /**
     * 没有数据源
     */
    int FAIL_DATASOURCE_EMPTY_EXCEPTION_CODE = 441;

    /**
     * 读数据源异常
     */
    int FAIL_DATASOURCE_READ_EXCEPTION_CODE = 442;

    /**
     * DUBBO执行失败
     */
    int FAIL_DUBBO_REPLAY_TASK_ERROR_CODE = 451;
    /**
     * 调用远程DUBBO接口(服务提供者抛异常)
     */
    int FAIL_DUBBO_REPLAY_TASK_INVOKE_ERROR_CODE = 452;
    /**
     * 服务提供者抛异常
     */
    int FAIL_DUBBO_REPLAY_PROVIDER_CODE = 453;

    /**
     * 缓存中的对象转成MutableObject出错
     */
    int FAIL_MEMCACHED_CAST_TO_RESULT_ERROR_CODE = 461;

    /**
     * direct junit test error
     */
    int FAIL_JUNIT_TEST_ERROR_CODE = 471;
}
