package com.navercorp.pinpoint.common.replay;

/**
 * 回归测试RecordData类型code/name映射
 */
public interface RecordDataTypeConstants {
    /**
     * Codes must stay distinct, because a duplicate would make findByCode's case labels fail to
     * compile. They are short to match the type argument of ReplayFilter.isReplay.
     */
    short DUBBO_PROVIDER_CODE = (short) 1;
    short DUBBO_CONSUMER_CODE = (short) 2;
    short MYBATIS_CODE = (short) 3;
    short REDIS_CODE = (short) 4;
    short MEMCACHED_CODE = (short) 5;
    short GUAVA_CACHE_CODE = (short) 6;
    short KAFKA_CODE = (short) 7;
    short YIT_COMMON_CODE = (short) 8;

    String DUBBO_PROVIDER_NAME = "DUBBO_PROVIDER";
    String DUBBO_CONSUMER_NAME = "DUBBO_CONSUMER";
    String MYBATIS_NAME = "MYBATIS";
    String REDIS_NAME = "REDIS";
    String MEMCACHED_NAME = "MEMCACHED";
    String GUAVA_CACHE_NAME = "GUAVA_CACHE";
    String KAFKA_NAME = "KAFKA";
    String YIT_COMMON_NAME = "YIT_COMMON";
}
