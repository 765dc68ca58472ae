/*
 * Holds the command keywords and helpers for checking command strings that are split on commas.
 * Sub-commands are built by joining a keyword and an argument with COMMAND_ARG_SPLIT, so
 * REPLAY_FILTER_COMMAND_REFRESH is "REPLAY_FILTER_COMMAND,refresh". indexAvailable and
 * indexErrorFormat are used as a pair: first check that the split array reaches an index, then
 * build the message that reports the length it needed.
 */
package com.navercorp.pinpoint.common.replay;

public interface CommandConstants {

    /**
     * 命令字的长度必须大于等于expectIndex+1
     */
    static int expectLength(int expectIndex) {
        // Converts a zero-based index into the array length it requires; for example, index 2
        // needs a length of 3.
        return expectIndex + 1;
    }

    static boolean indexAvailable(String[] commands, int expectIndex) {
        // A null array counts as too short. For example, with 2 parts and expectIndex 2 the
        // required length is 3, so the result is false.
        if (commands == null || commands.length < expectLength(expectIndex)) {
            return false;
        }
        return true;
    }

    static String indexErrorFormat(String command, int expectIndex) {
        // For example, indexErrorFormat("X", 2) gives " command(X) split(,).length must be equal
        // or greater than 3".
        return String.format(COMMAND_LENGTH_ERROR_FORMAT, command, expectLength(expectIndex));
    }

    /**
     * 命令字的长度必须大于等于expectIndex+1
     */
    String COMMAND_LENGTH_ERROR_FORMAT = " command(%s) split(,).length must be equal or greater than %s";
    /**
     * 默认使用逗号分割命令
     */
    String COMMAND_ARG_SPLIT = ",";
    /**
     *重放以DUBBO为入口的所有请求
     */
    String REPLAY_DUBBO_REGRESSION_TEST_ALL = "REPLAY_DUBBO_REGRESSION_TEST_ALL";
    /**
     * 回放以DUBBO为入口的单个txIdAndSpanId请求
     */
    String REPLAY_DUBBO_REGRESSION_TEST_ONE = "REPLAY_DUBBO_REGRESSION_TEST_ONE";
    /**
     * 回放以DUBBO为入口范围时间内的请求
     */
    String REPLAY_DUBBO_REGRESSION_TEST_RANGE = "REPLAY_DUBBO_REGRESSION_TEST_RANGE";
    String REPLAY_DUBBO_REAL_TIME_REGRESSION_TEST = "REPLAY_DUBBO_REAL_TIME_REGRESSION_TEST";
    /**
     * The pattern contains no comma, so a date written in it stays a single element when a command
     * is split on COMMAND_ARG_SPLIT.
     */
    String RANGE_DATE_FORMAT_STR = "yyyy-MM-dd-HH-mm-ss";

    /**
     * 永久运行回归测试用例模式
     */
    String REPLAY_DUBBO_PERPETUAL_REGRESSION_TEST = "REPLAY_DUBBO_PERPETUAL_REGRESSION_TEST";

    /**
     * 重放单个txId-spanId
     */
    String REPLAY_DUBBO_REGRESSION_TEST_TXID_SPANID = "REPLAY_DUBBO_REGRESSION_TEST_TXID_SPANID";

    /**
     * 重放单个txId-spanId,不使用缓存
     */
    String REPLAY_DUBBO_REGRESSION_TEST_TXID_SPANID_NO_CACHE = "REPLAY_DUBBO_REGRESSION_TEST_TXID_SPANID_NO_CACHE";

    /**
     * 使用和重放命令相同(后面的,refresh/clear/print/open_log/close_log...)
     */
    String REPLAY_FILTER_COMMAND = "REPLAY_FILTER_COMMAND";
    /**
     * 重新刷新DubboReplayFilter
     */
    String REPLAY_FILTER_COMMAND_REFRESH = REPLAY_FILTER_COMMAND + COMMAND_ARG_SPLIT + "refresh";
    /**
     * 清空DubboReplayFilter
     */
    String REPLAY_FILTER_COMMAND_CLEAR = REPLAY_FILTER_COMMAND + COMMAND_ARG_SPLIT + "clear";
    /**
     * 打印DubboReplayFilter
     */
    String REPLAY_FILTER_COMMAND_PRINT = REPLAY_FILTER_COMMAND + COMMAND_ARG_SPLIT + "print";
    /**
     * 开启过滤器日志
     */
    String REPLAY_FILTER_COMMAND_OPEN_LOG = REPLAY_FILTER_COMMAND + COMMAND_ARG_SPLIT + "open_log";
    /**
     * 关闭过滤器日志
     */
    String REPLAY_FILTER_COMMAND_CLOSE_LOG = REPLAY_FILTER_COMMAND + COMMAND_ARG_SPLIT + "close_log";

    /**
     * 打印REPLAY_DATA信息
     */
    String REPLAY_DATA_INFO_COMMAND = "REPLAY_DATA_INFO_COMMAND";
    /**
     * 打印META信息(第一组的txid/spanId)
     */
    String REPLAY_DATA_INFO_COMMAND_PRINT_TXID_SPANID_META = "print_txid_spanid_meta";

    /**
     * 数据源命令
     */
    String REPLAY_DATASOURCE_COMMAND = "REPLAY_DATASOURCE_COMMAND";
    /**
     * toRealTime
     */
    String REPLAY_DATASOURCE_TO_REALTIME_COMMAND = "toRealTime";
    /**
     * toPerpetual
     */
    String REPLAY_DATASOURCE_TO_PERPETUAL_COMMAND = "toPerpetual";
    /**
     * toLocal
     */
    String REPLAY_DATASOURCE_TO_LOCAL_COMMAND = "toLocal";
}
