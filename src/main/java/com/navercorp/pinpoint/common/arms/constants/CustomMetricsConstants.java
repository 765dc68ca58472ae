/*
 * Declares the tag and metric key strings used by custom RPC metrics. For each RPC type code taken
 * from EnumRpcType, it also lists the tag keys and metric keys that type accepts, each mapped to a
 * position number. Many constants share one string: opType serves the JDBC, Elasticsearch and
 * cache groups, and result_bytes serves database, Elasticsearch response and cache result sizes.
 * customTagsOfRpcType and customMetricsOfRpcType key by type code first, so the same string can
 * take a different position per type; the deprecated flat maps key by string alone and collapse
 * those collisions. Loading this class initializes EnumRpcType through the getCode calls.
 */
package com.navercorp.pinpoint.common.arms.constants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 自定义RPC Metric信息
 * 注意自定义Tag或Value的Key需要出现在下面Map中才会有
 */
public class CustomMetricsConstants {
    public static final String REQUEST_BYTES = "request_bytes";
    public static final String RESPONSE_BYTES = "response_bytes";
    public static final String RESULT_BYTES = "result_bytes";
    public static final String RESULT_SIZES = "result_size";
    public static final String DELAY_MILLISECONDS = "delay_milliseconds";
    public static final String HIT_COUNT = "hit_count";

    public static final String OP_TYPE = "opType";
    public static final String TABLE_NAME = "tableName";

    // 保留的附加Tag/Value
    public static final int ADDITIONAL_1 = 1;
    public static final int ADDITIONAL_2 = 2;
    public static final int ADDITIONAL_3 = 3;
    public static final int ADDITIONAL_4 = 4;
    public static final int ADDITIONAL_5 = 5;

    public static final String ADDITIONAL_TAG_KEY_1 = "add1";
    public static final String ADDITIONAL_TAG_KEY_2 = "add2";
    public static final String ADDITIONAL_TAG_KEY_3 = "add3";
    public static final String ADDITIONAL_TAG_KEY_4 = "add4";
    public static final String ADDITIONAL_TAG_KEY_5 = "add5";

    public static final String ADDITIONAL_VALUE_1 = "addValue1";
    public static final String ADDITIONAL_VALUE_2 = "addValue2";
    public static final String ADDITIONAL_VALUE_3 = "addValue3";
    public static final String ADDITIONAL_VALUE_4 = "addValue4";
    public static final String ADDITIONAL_VALUE_5 = "addValue5";

    // JDBC
    public static final String JDBC_OPTYPE = "opType";
    public static final String JDBC_TABLENAME = "tableName";

    // ES
    public static final String ES_OPTYPE = "opType";
    public static final String ES_TABLE_NAME = "tableName";


    public static final String SCHEDULERX_EXECUTE_MODE = "schedulerxExecuteMode";

    public static final String CACHE_OP = "opType";

    public static final String DB_RESULT_SIZE = "result_bytes";

    public static final String SCHEDULERX_DELAY = "delay_milliseconds";

    public static final String ES_REQUEST_SIZE = "request_bytes";
    /**
     * ES_RESPONSE_SIZE holds result_bytes, not response_bytes, so Elasticsearch response sizes
     * share the key used by DB_RESULT_SIZE and CACHE_RESULT_SIZE, while RESPONSE_BYTES stays a
     * separate string.
     */
    public static final String ES_RESPONSE_SIZE = "result_bytes";

    public static final String CACHE_RESULT_SIZE = "result_bytes";
    public static final String CACHE_HIT = "hit_count";


    // rpcType<->Tag
    @SuppressWarnings("serial")
    public static Map<Integer, Map<String, Integer>> customTagsOfRpcType = new HashMap<Integer, Map<String, Integer>>() {{
        // Each RPC type gets its own inner map from tag key to a position starting at 1. For
        // example, MYSQL (code 60) maps opType to 1 and tableName to 2, while SCHEDULERX (code
        // 1301) has only schedulerxExecuteMode at 1.
        Map<String, Integer> schedulerxTags = new HashMap<>();
        schedulerxTags.put(SCHEDULERX_EXECUTE_MODE, 1);
        put(EnumRpcType.SCHEDULERX.getCode(), schedulerxTags);
        Map<String, Integer> jdbcTags = new HashMap<>();
        jdbcTags.put(JDBC_OPTYPE, 1);
        jdbcTags.put(JDBC_TABLENAME, 2);
        put(EnumRpcType.MYSQL.getCode(), jdbcTags);
        Map<String, Integer> esTags = new HashMap<>();
        esTags.put(ES_OPTYPE, 1);
        esTags.put(ES_TABLE_NAME, 2);
        put(EnumRpcType.ELASTICSEARCH.getCode(), esTags);
        Map<String, Integer> redisTags = new HashMap<>();
        redisTags.put(CACHE_OP, 1);
        put(EnumRpcType.REDIS.getCode(), redisTags);
    }};

    // rpcType<->Metrics
    @SuppressWarnings("serial")
    public static Map<Integer, Map<String, Integer>> customMetricsOfRpcType = new HashMap<Integer, Map<String, Integer>>() {{
        // Same shape as the tag map: result_bytes sits at position 1 for MYSQL (60) and REDIS (70)
        // but at 2 for ELASTICSEARCH (72), and the per-type nesting keeps these apart. A type code
        // absent from either map, such as ORACLE (62), makes get return null rather than an empty
        // map.
        Map<String, Integer> schedulerxMetrics = new HashMap<>();
        schedulerxMetrics.put(SCHEDULERX_DELAY, 1);
        put(EnumRpcType.SCHEDULERX.getCode(), schedulerxMetrics);
        Map<String, Integer> jdbcMetrics = new HashMap<>();
        jdbcMetrics.put(DB_RESULT_SIZE, 1);
        put(EnumRpcType.MYSQL.getCode(), jdbcMetrics);
        Map<String, Integer> esMetrics = new HashMap<>();
        esMetrics.put(ES_REQUEST_SIZE, 1);
        esMetrics.put(ES_RESPONSE_SIZE, 2);
        put(EnumRpcType.ELASTICSEARCH.getCode(), esMetrics);
        Map<String, Integer> redisMetrics = new HashMap<>();
        redisMetrics.put(CACHE_RESULT_SIZE, 1);
        redisMetrics.put(CACHE_HIT, 2);
        put(EnumRpcType.REDIS.getCode(), redisMetrics);
    }};


    // ---------------- Deprecated ---------------
    @Deprecated
    @SuppressWarnings("serial")
    public static Map<String, Integer> customMetricTags = new HashMap<String, Integer>() {{
        // The flat map keeps one entry per string: opType is put three times with 1 and tableName
        // twice with 2, leaving three entries in all.
        put(SCHEDULERX_EXECUTE_MODE, 1);
        put(JDBC_OPTYPE, 1);
        put(JDBC_TABLENAME, 2);
        put(ES_OPTYPE, 1);
        put(ES_TABLE_NAME, 2);
        put(CACHE_OP, 1);
    }};

    @Deprecated
    @SuppressWarnings("serial")
    public static Map<Integer, List<String>> customMetricTagsBindToRpcType = new HashMap<Integer, List<String>>() {{
        // schedulerx
        List<String> schedulerxTags = new ArrayList<>();
        // The deprecated list maps hold the same keys as the nested maps, in position order, so
        // each key's list index plus one equals the number given there, for both tags and metrics.
        schedulerxTags.add(SCHEDULERX_EXECUTE_MODE);
        put(EnumRpcType.SCHEDULERX.getCode(), schedulerxTags);

        // jdbc
        List<String> jdbcTags = new ArrayList<>();
        jdbcTags.add(JDBC_OPTYPE);
        jdbcTags.add(JDBC_TABLENAME);
        put(EnumRpcType.MYSQL.getCode(), jdbcTags);

        // es
        List<String> esTags = new ArrayList<>();
        esTags.add(ES_OPTYPE);
        esTags.add(ES_TABLE_NAME);
        put(EnumRpcType.ELASTICSEARCH.getCode(), esTags);

        // redis
        List<String> redisTags = new ArrayList<>();
        redisTags.add(CACHE_OP);
        put(EnumRpcType.REDIS.getCode(), redisTags);
    }};

    @Deprecated
    @SuppressWarnings("serial")
    public static Map<String, Integer> customMetricValues = new HashMap<String, Integer>() {{
        // Puts run in order, so result_bytes is set to 1, then to 2 by ES_RESPONSE_SIZE, then back
        // to 1 by CACHE_RESULT_SIZE. The map ends with four entries and keeps 1 for result_bytes.
        put(DB_RESULT_SIZE, 1);
        put(SCHEDULERX_DELAY, 1);
        put(ES_REQUEST_SIZE, 1);
        put(ES_RESPONSE_SIZE, 2);
        put(CACHE_RESULT_SIZE, 1);
        put(CACHE_HIT, 2);
    }};

    @Deprecated
    @SuppressWarnings("serial")
    public static Map<Integer, List<String>> customMetricsBindToRpcType = new HashMap<Integer, List<String>>() {{
        // schedulerx
        List<String> schedulerxMetrics = new ArrayList<>();
        schedulerxMetrics.add(SCHEDULERX_DELAY);
        put(EnumRpcType.SCHEDULERX.getCode(), schedulerxMetrics);

        // jdbc
        List<String> jdbcMetrics = new ArrayList<>();
        jdbcMetrics.add(DB_RESULT_SIZE);
        put(EnumRpcType.MYSQL.getCode(), jdbcMetrics);

        // es
        List<String> esMetrics = new ArrayList<>();
        esMetrics.add(ES_REQUEST_SIZE);
        esMetrics.add(ES_RESPONSE_SIZE);
        put(EnumRpcType.ELASTICSEARCH.getCode(), esMetrics);

        // REDIS
        List<String> redisMetrics = new ArrayList<>();
        redisMetrics.add(CACHE_RESULT_SIZE);
        redisMetrics.add(CACHE_HIT);
        put(EnumRpcType.REDIS.getCode(), redisMetrics);
    }};

}
