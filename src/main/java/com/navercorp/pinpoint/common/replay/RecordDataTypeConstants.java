/*
 * Declares the code and name for each record data kind. Interface fields are implicitly static
 * final compile-time constants, which lets RecordDataType use them as switch labels. The codes run
 * from 1 to 8 with no gaps.
 */
package com.navercorp.pinpoint.common.replay;

/**
 * 回归测试RecordData类型code/name映射
 */
public interface RecordDataTypeConstants {
    short DUBBO_PROVIDER_CODE = 1;
    short DUBBO_CONSUMER_CODE = 2;
    short MYBATIS_CODE = 3;
    short REDIS_CODE = 4;
    short MEMCACHED_CODE = 5;
    short GUAVA_CACHE_CODE = 6;
    short KAFKA_CODE = 7;
    short YIT_COMMON_CODE = 8;

    String DUBBO_PROVIDER_NAME = "DUBBO_PROVIDER";
    String DUBBO_CONSUMER_NAME = "DUBBO_CONSUMER";
    String MYBATIS_NAME = "MYBATIS";
    String REDIS_NAME = "REDIS";
    String MEMCACHED_NAME = "MEMCACHED";
    String GUAVA_CACHE_NAME = "GUAVA_CACHE";
    String KAFKA_NAME = "KAFKA";
    String YIT_COMMON_NAME = "YIT_COMMON";
}
