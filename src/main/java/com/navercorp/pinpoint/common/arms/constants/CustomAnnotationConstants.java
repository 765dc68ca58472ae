/*
 * Pairs each custom annotation integer code with a name string and builds an AnnotationKey from
 * the pair through AnnotationKeyFactory.of, exposing the raw code, the name and the built key as
 * static fields. The customAnnotations map then indexes those keys by code, so a caller holding
 * only a numeric code can recover the key. Static fields initialize in textual order, so the map
 * must stay declared after every key it references; moved above them, it would store nulls for
 * both code and key.
 */
package com.navercorp.pinpoint.common.arms.constants;

import com.navercorp.pinpoint.common.trace.AnnotationKey;
import com.navercorp.pinpoint.common.trace.AnnotationKeyFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * 自定义
 */
public class CustomAnnotationConstants {

    // 测试标记
    public static final Integer TEST_CODE = 8000;

    /**
     * TEST_NAME has no key field of its own; the key for code 8000 is built only inside
     * customAnnotations.
     */
    public static final String TEST_NAME = "test";

    // 错误码
    public static final Integer ERROR_CODE_CODE = 8999;
    public static final String ERROR_CODE = "error.code";
    /**
     * Each key pairs a code with its name, here 8999 with error.code, and the groups below follow
     * the same code, name and key pattern.
     */
    public static final AnnotationKey ERROR_CODE_ANNOTATION = AnnotationKeyFactory.of(ERROR_CODE_CODE, ERROR_CODE);

    // ES OpType
    public static final Integer ES_OP_TYPE_CODE = 8720;
    public static final String ES_OP_TYPE = "elasticsearch.type";
    /**
     * The four Elasticsearch keys use the consecutive codes 8720 to 8723, set apart from the 80xx
     * codes used by the other groups.
     */
    public static final AnnotationKey ES_OP_TYPE_ANNOTATION = AnnotationKeyFactory.of(ES_OP_TYPE_CODE, ES_OP_TYPE);

    // ES IndexName
    public static final Integer ES_INDEX_NAME_CODE = 8721;
    public static final String ES_INDEX_NAME = "elasticsearch.index.name";
    public static final AnnotationKey ES_INDEX_NAME_ANNOTATION = AnnotationKeyFactory.of(ES_INDEX_NAME_CODE, ES_INDEX_NAME);

    // ES RequestSize
    public static final Integer ES_REQUEST_SIZE_CODE = 8722;
    public static final String ES_REQUEST_SIZE = "elasticsearch.request.size";
    public static final AnnotationKey ES_REQUEST_SIZE_ANNOTATION = AnnotationKeyFactory.of(ES_REQUEST_SIZE_CODE, ES_REQUEST_SIZE);

    // ES ResponseSize
    public static final Integer ES_RESPONSE_SIZE_CODE = 8723;
    public static final String ES_RESPONSE_SIZE = "elasticsearch.response.size";
    public static final AnnotationKey ES_RESPONSE_SIZE_ANNOTATION = AnnotationKeyFactory.of(ES_RESPONSE_SIZE_CODE, ES_RESPONSE_SIZE);

    // SchedulerX Delay
    public static final Integer SCHEDULERX_DELAY_CODE = 8002;
    public static final String SCHEDULERX_DELAY = "schedulerx.delay";
    public static final AnnotationKey SCHEDULERX_DELAY_ANNOTATION = AnnotationKeyFactory.of(SCHEDULERX_DELAY_CODE, SCHEDULERX_DELAY);

    // SchedulerX UniqueId
    public static final Integer SCHEDULERX_UNIQUEID_CODE = 8001;
    public static final String SCHEDULERX_UNIQUEID = "schedulerx.uniqueid";
    public static final AnnotationKey SCHEDULERX_UNIQUEID_ANNOTATION = AnnotationKeyFactory.of(SCHEDULERX_UNIQUEID_CODE, SCHEDULERX_UNIQUEID);

    // SchedulerX GroupId
    public static final Integer SCHEDULERX_GROUP_ID_CODE = 8003;
    public static final String SCHEDULERX_GROUP_ID = "schedulerx.group.id";
    public static final AnnotationKey SCHEDULERX_GROUP_ID_ANNOTATION = AnnotationKeyFactory.of(SCHEDULERX_GROUP_ID_CODE, SCHEDULERX_GROUP_ID);

    // SQL RESULT
    public static final String SQL_RESULT = "SQL-RESULT-SIZE-BYTES";
    /**
     * The SQL group declares the name before the code, the reverse of the other groups, and its
     * codes 8026 to 8028 are turned into keys further down.
     */
    public static final Integer SQL_RESULT_CODE = 8026;

    public static final String SQL_TYPE = "SQL-TYPE";
    public static final Integer SQL_TYPE_CODE = 8027;

    public static final String SQL_TABLE_NAME = "SQL-TABLE-NAME";
    public static final Integer SQL_TABLE_NAME_CODE = 8028;

    // AnnotationKey
    public static AnnotationKey SQL_RESULTSIZE = AnnotationKeyFactory.of(SQL_RESULT_CODE, SQL_RESULT);
    /**
     * Unlike the keys above, the SQL, cache and resource keys are not final; reassigning one later
     * changes the field but not the entry already stored in customAnnotations.
     */
    public static AnnotationKey SQL_TYPES = AnnotationKeyFactory.of(SQL_TYPE_CODE, SQL_TYPE);
    public static AnnotationKey SQL_TABLE_NAMES = AnnotationKeyFactory.of(SQL_TABLE_NAME_CODE, SQL_TABLE_NAME);


    // CACHE RESULT SIZE AND HIT_COUNT
    public static final Integer CACHE_RESULT_SIZE_CODE = 8029;
    public static final String CACHE_RESULT_SIZE_NAME = "cache.result.size";
    public static AnnotationKey CACHE_RESULT_SIZE = AnnotationKeyFactory.of(CACHE_RESULT_SIZE_CODE, CACHE_RESULT_SIZE_NAME);

    public static final Integer CACHE_HIT_CODE = 8030;
    public static final String CACHE_HIT_NAME = "cache.hit";
    public static AnnotationKey CACHE_HIT = AnnotationKeyFactory.of(CACHE_HIT_CODE, CACHE_HIT_NAME);

    // resource holder
    public static final Integer RESOURCE_HOLDER_TRACEID_CODE = 8031;
    public static final Integer RESOURCE_ID_CODE = 8032;
    /**
     * The resource keys pass their names as literals rather than through name constants, so those
     * names exist only inside these two keys.
     */
    public static AnnotationKey RESOURCE_HOLDER_TRACEIDS = AnnotationKeyFactory.of(RESOURCE_HOLDER_TRACEID_CODE, "__resource.holder.traceIds");
    public static AnnotationKey RESOURCE_ID = AnnotationKeyFactory.of(RESOURCE_ID_CODE, "__resource.id");


    /**
     * Filled once by the instance initializer of an anonymous HashMap subclass. The 15 codes are
     * distinct, so no put replaces an earlier entry, but a new entry reusing a code would
     * overwrite the old key without warning. A lookup such as get(8029) autoboxes to Integer and
     * matches by equals, returning CACHE_RESULT_SIZE; an unknown code returns null.
     */
    public static Map<Integer, AnnotationKey> customAnnotations = new HashMap<Integer, AnnotationKey>() {{
        // A fresh key is built here for the test code, so this entry is not the same object as any
        // field of the class.
        put(TEST_CODE, AnnotationKeyFactory.of(TEST_CODE, TEST_NAME));
        put(SCHEDULERX_DELAY_CODE, SCHEDULERX_DELAY_ANNOTATION);
        put(SCHEDULERX_UNIQUEID_CODE, SCHEDULERX_UNIQUEID_ANNOTATION);
        put(SCHEDULERX_GROUP_ID_CODE, SCHEDULERX_GROUP_ID_ANNOTATION);
        put(ERROR_CODE_CODE, ERROR_CODE_ANNOTATION);
        put(SQL_RESULT_CODE, SQL_RESULTSIZE);
        put(SQL_TYPE_CODE, SQL_TYPES);
        put(SQL_TABLE_NAME_CODE, SQL_TABLE_NAMES);

        //es
        put(ES_OP_TYPE_CODE, ES_OP_TYPE_ANNOTATION);
        put(ES_INDEX_NAME_CODE, ES_INDEX_NAME_ANNOTATION);
        put(ES_REQUEST_SIZE_CODE, ES_REQUEST_SIZE_ANNOTATION);
        put(ES_RESPONSE_SIZE_CODE, ES_RESPONSE_SIZE_ANNOTATION);

        //redis
        put(CACHE_RESULT_SIZE_CODE, CACHE_RESULT_SIZE);
        put(CACHE_HIT_CODE, CACHE_HIT);

        // resource
        put(RESOURCE_HOLDER_TRACEID_CODE, RESOURCE_HOLDER_TRACEIDS);
        put(RESOURCE_ID_CODE, RESOURCE_ID);
    }};

}
