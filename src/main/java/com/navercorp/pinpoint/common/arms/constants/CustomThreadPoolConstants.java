/*
 * Lists the names of custom connection-pool metrics, keyed by the protocol string that EnumRpcType
 * gives for DRUID and HIKARICP rather than by numeric code. The static block fills the map at
 * class load. customMetrics is declared above that block, so it already exists when the block puts
 * into it.
 */
package com.navercorp.pinpoint.common.arms.constants;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 自定义连接池监控信息
 */
public class CustomThreadPoolConstants {

    /**
     * 自定义监控指标的协议及name
     * 注意自定义监控指标的name需要出现在下面Map中才会有，如有新的要添加
     */
    public static Map<String, List<String>> customMetrics = new ConcurrentHashMap<>();

    // 测试数据
    public static final String TEST_VALUE = "testValue";
    // Druid参数key
    public static final String DRUID_IDLEPOOLINGCOUNT = "druid.idle.pooling.count";
    public static final String DRUID_CREATE_ERROR_COUNT = "druid.create.error.count";
    // Hikaricp参数key
    public static final String HIKARICP_IDLE_COUNT = "hikaricp.idle.count";
    public static final String HIKARICP_AWAITING_COUNT = "hikaricp.awaiting.count";

    static {

        // Druid 自定义监控值
        List<String> druidMetric = new ArrayList<>();
        druidMetric.add(DRUID_IDLEPOOLINGCOUNT);
        druidMetric.add(DRUID_CREATE_ERROR_COUNT);
        // The concurrent map rejects null keys and values, so each protocol must be non-null; the
        // ArrayList values themselves are not synchronized.
        customMetrics.put(EnumRpcType.DRUID.getProtocol(), druidMetric);

        // HikariCP 自定义监控指标
        List<String> hikaricpMetric = new ArrayList<>();
        hikaricpMetric.add(HIKARICP_IDLE_COUNT);
        hikaricpMetric.add(HIKARICP_AWAITING_COUNT);
        customMetrics.put(EnumRpcType.HIKARICP.getProtocol(), hikaricpMetric);

    }
}
