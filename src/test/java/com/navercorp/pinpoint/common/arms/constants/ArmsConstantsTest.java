/*
 * Exercises the RPC type lookups and the tables of custom metric slots, tag slots and thread-pool
 * metric names that are keyed by RPC type or pool name.
 */
package com.navercorp.pinpoint.common.arms.constants;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class ArmsConstantsTest {

    @Test
    public void rpcTypeLookups() {
        // fromCode and getByCode search by numeric code, fromDesc by description key and getByName
        // by name; getByName also matches the lowercase schedulerx and the alias K8S.
        assertEquals(EnumRpcType.MYSQL, EnumRpcType.fromCode(60));
        assertEquals(EnumRpcType.R_KAFKA, EnumRpcType.getByCode(256));
        assertEquals(EnumRpcType.HTTP, EnumRpcType.fromDesc("arms.rpcType.invokeHTTP"));
        assertEquals(EnumRpcType.SCHEDULERX, EnumRpcType.getByName("schedulerx"));
        assertEquals(EnumRpcType.KUBERNETES, EnumRpcType.getByName("K8S"));

        // Unknown or null input makes every lookup method return UNKNOWN rather than null, while a
        // get on the raw enumRpcType map returns null for an unknown code.
        assertEquals(EnumRpcType.UNKNOWN, EnumRpcType.fromCode(12345));
        assertEquals(EnumRpcType.UNKNOWN, EnumRpcType.fromCode(null));
        assertEquals(EnumRpcType.UNKNOWN, EnumRpcType.getByCode(12345));
        assertEquals(EnumRpcType.UNKNOWN, EnumRpcType.fromDesc(null));
        assertEquals(EnumRpcType.UNKNOWN, EnumRpcType.getByName(null));
        assertEquals(EnumRpcType.DRUID, EnumRpcType.enumRpcType.get(6062));
        assertNull(EnumRpcType.enumRpcType.get(12345));
    }

    @Test
    public void customMetricSlotsPerRpcType() {
        // Slot numbers depend on the RPC type: RESULT_BYTES is slot 1 for MYSQL but slot 2 for
        // ELASTICSEARCH, and ORACLE has no entry in either map.
        assertEquals(Integer.valueOf(1), CustomMetricsConstants.customMetricsOfRpcType
                .get(EnumRpcType.MYSQL.getCode()).get(CustomMetricsConstants.RESULT_BYTES));
        assertEquals(Integer.valueOf(2), CustomMetricsConstants.customMetricsOfRpcType
                .get(EnumRpcType.ELASTICSEARCH.getCode()).get(CustomMetricsConstants.RESULT_BYTES));
        assertEquals(Integer.valueOf(2), CustomMetricsConstants.customTagsOfRpcType
                .get(EnumRpcType.MYSQL.getCode()).get(CustomMetricsConstants.TABLE_NAME));
        assertNull(CustomMetricsConstants.customMetricsOfRpcType.get(EnumRpcType.ORACLE.getCode()));
        assertNull(CustomMetricsConstants.customTagsOfRpcType.get(EnumRpcType.ORACLE.getCode()));

        // Thread-pool metric names are kept as an ordered list under each pool name.
        assertEquals(Arrays.asList("druid.idle.pooling.count", "druid.create.error.count"),
                CustomThreadPoolConstants.customMetrics.get("DRUID"));
        assertEquals(Arrays.asList("hikaricp.idle.count", "hikaricp.awaiting.count"),
                CustomThreadPoolConstants.customMetrics.get("HIKARICP"));
    }
}
