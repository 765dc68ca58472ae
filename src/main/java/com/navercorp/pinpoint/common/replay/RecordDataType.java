/*
 * Ties each recorded data kind to its short code and name from RecordDataTypeConstants and to an
 * event flag. findByCode and findByName reverse that mapping with switches over the same
 * constants. DUBBO_PROVIDER is the only kind whose event flag is false.
 */
package com.navercorp.pinpoint.common.replay;

import static com.navercorp.pinpoint.common.replay.RecordDataTypeConstants.*;

public enum RecordDataType {
    DUBBO_PROVIDER(DUBBO_PROVIDER_CODE, DUBBO_PROVIDER_NAME, false),
    DUBBO_CONSUMER(DUBBO_CONSUMER_CODE, DUBBO_CONSUMER_NAME, true),
    MYBATIS(MYBATIS_CODE, MYBATIS_NAME, true),
    REDIS(REDIS_CODE, REDIS_NAME, true),
    MEMCACHED(MEMCACHED_CODE, MEMCACHED_NAME, true),
    GUAVA_CACHE(GUAVA_CACHE_CODE, GUAVA_CACHE_NAME, true),
    KAFKA(KAFKA_CODE, KAFKA_NAME, true),
    YIT_COMMON(YIT_COMMON_CODE, YIT_COMMON_NAME, true),
    ;

    /**
     * Matches the code constants that ReplayFilter.isReplay receives as its type argument.
     */
    private final short code;
    private final String name;
    private final boolean event;

    RecordDataType(short code, String name, boolean event) {
        this.code = code;
        this.name = name;
        this.event = event;
    }

    public short getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public boolean isEvent() {
        return event;
    }

    /**
     * The cases must stay in step with the constants above, so a new kind needs a case here and in
     * findByName. An unknown code, such as 9, throws instead of returning null.
     */
    public static RecordDataType findByCode(short code) {
        switch (code) {
            case DUBBO_PROVIDER_CODE:return DUBBO_PROVIDER;
            case DUBBO_CONSUMER_CODE:return DUBBO_CONSUMER;
            case MYBATIS_CODE:return MYBATIS;
            case REDIS_CODE:return REDIS;
            case MEMCACHED_CODE:return MEMCACHED;
            case GUAVA_CACHE_CODE:return GUAVA_CACHE;
            case KAFKA_CODE:return KAFKA;
            case YIT_COMMON_CODE:return YIT_COMMON;
            default:throw new RuntimeException("can not found RecordDataType by code:"+code);
        }
    }

    /**
     * A String switch throws NullPointerException on a null name; an unknown name throws
     * RuntimeException. Matching is case-sensitive.
     */
    public static RecordDataType findByName(String name) {
        switch (name) {
            case DUBBO_PROVIDER_NAME:return DUBBO_PROVIDER;
            case DUBBO_CONSUMER_NAME:return DUBBO_CONSUMER;
            case MYBATIS_NAME:return MYBATIS;
            case REDIS_NAME:return REDIS;
            case MEMCACHED_NAME:return MEMCACHED;
            case GUAVA_CACHE_NAME:return GUAVA_CACHE;
            case KAFKA_NAME:return KAFKA;
            case YIT_COMMON_NAME:return YIT_COMMON;
            default:throw new RuntimeException("can not found RecordDataType by name:"+name);
        }
    }
}
