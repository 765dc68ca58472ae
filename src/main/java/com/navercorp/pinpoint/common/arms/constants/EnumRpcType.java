package com.navercorp.pinpoint.common.arms.constants;

import java.util.HashMap;
import java.util.Map;

/**
 * Enumerates RPC and component types, each with a numeric code, a protocol label, a desc string
 * and a short name. It offers linear lookups by code, desc and name that fall back to UNKNOWN,
 * plus the enumRpcType map from code to constant. Codes are all distinct, but protocol labels
 * repeat, such as HTTP for both HTTP_INCOME and HTTP, and several Open-Tracing entries use an
 * empty protocol. Other classes here read getCode and getProtocol to key their maps and to build
 * service types.
 */
public enum EnumRpcType {

    HTTP_INCOME(0, "HTTP", "arms.rpcType.httpEntry", "http"),

    HTTP(25, "HTTP", "arms.rpcType.invokeHTTP", "http_client"),

    /**
     * 内部入口类型
     */
    HSF_CONSUMER(1, "HSF", "arms.rpcType.invokeHSF", "hsf_client"),
    HSF_PROVIDER(2, "HSF", "arms.rpcType.provideHSF", "hsf"),


    LOCAL_CALL(40, "LOCAL", "arms.rpcType.invokeLocalAPI", "local"),

    /**
     * db rpcType
     */
    MYSQL(60, "MYSQL", "arms.rpcType.invokeMYSQL", "mysql"),
    ORACLE(62, "ORACLE", "arms.rpcType.invokeORACLE", "oracle"),
    POSTGRESQL(63, "POSTGRESQL", "arms.rpcType.invokePOSTGRESQL", "postgresql"),
    MONGODB(64, "MONGODB", "arms.rpcType.invokeMONGODB", "mongodb"),
    PPAS(65, "PPAS", "arms.rpcType.invokePPAS", "ppas"),
    SQLSERVER(66, "SQLSERVER", "arms.rpcType.invokeSQLSERVER", "sqlserver"),
    MARIADB(67, "MARIADB", "arms.rpcType.invokeMARIADB", "mariadb"),
    DMDB(68, "DMDB", "arms.rpcType.invokeDMDB", "dmdb"),
    REDIS(70, "REDIS", "arms.rpcType.invokeREDIS", "redis"),
    MEMCACHED(71, "MEMCACHED", "arms.rpcType.invokeMEMCACHED", "memcached"),
    ELASTICSEARCH(72, "ELASTICSEARCH", "arms.rpcType.invokeELASTICSEARCH", "elasticsearch"),

    TDDL(4, "TDDL", "arms.rpcType.invodeTDDL", "tddl"),
    TAIR(5, "TAIR", "arms.rpcType.invokeTAIR", "tair"),

    S_METAQ(13, "MQ", "arms.rpcType.sendMQ", "mq_client"),
    /**
     * The hex codes are 0xfc = 252, 0xfe = 254 and 0x100 = 256, around KUBERNETES at 255. A
     * duplicate code would make fromCode return the first constant declared while enumRpcType
     * keeps the last one.
     */
    R_METAQ(0xfc, "MQ", "arms.rpcType.recMQ", "mq"),

    S_KAFKA(23, "KAFKA", "arms.rpcType.sendKafka", "kafka_client"),
    R_KAFKA(0x100, "KAFKA", "arms.rpcType.recKafka", "kafka"),

    S_NOTIFY(3, "NOTIFY", "arms.rpcType.sendNotify", "notify_client"),
    R_NOTIFY(0xfe, "NOTIFY", "arms.rpcType.recNotify", "notify"),


    /**
     * Middleware rpcType
     */
    DUBBO_CONSUMER(7, "DUBBO", "arms.rpcType.invokeDUBBO", "dubbo_client"),
    DUBBO_PROVIDER(8, "DUBBO", "arms.rpcType.provideDUBBO", "dubbo"),

    DSF_CONSUMER(11, "DSF", "arms.rpcType.invokeDSF", "dsf_client"),
    DSF_PROVIDER(12, "DSF", "arms.rpcType.provideDSF", "dsf"),


    GRPC_PROVIDER(9, "GRPC", "arms.rpcType.provideGRPC", "grpc"),
    GRPC_CONSUMER(10, "GRPC", "arms.rpcType.invokeGRPC", "grpc_client"),


    THRIFT_PROVIDER(16, "THRIFT", "arms.rpcType.provideTHRIFT", "thrift"),
    THRIFT_CONSUMER(17, "THRIFT", "arms.rpcType.invokeTHRIFT", "thrift_client"),

    SOFA_PROVIDER(18, "SOFA", "arms.rpcType.provideSOFA", "sofa"),
    SOFA_CONSUMER(19, "SOFA", "arms.rpcType.invokeSOFA", "sofa_client"),

    /**
     * 其他
     */
    UNKNOWN(-1, "UNKNOWN", "arms.rpcType.unknowRPCType", "unknown"),

    USER_METHOD(98, "USER_METHOD", "arms.rpcType.customMethod", "user_method"),

    /**
     * Open-Tracing协议项
     */
    CLIENT(101, "", "arms.rpcType.client", "client"),
    SERVER(102, "", "arms.rpcType.server", "server"),
    PRODUCER(103, "", "arms.rpcType.producer", "producer"),
    CONSUMER(104, "", "arms.rpcType.consumer", "consumer"),
    DB(105, "DB", "arms.rpcType.db", "db"),
    XTRACE_OTHER(106, "", "arms.rpcType.xtraceOther", "xtrace_other"),

    FRONT(-2, "FRONT", "arms.rpcType.front", "front"),

    KUBERNETES(255, "KUBERNETES", "arms.rpcType.kubernetes", "k8s"),

    BARRIER(-99, "barrier专用", "barrier专用", "barrier"),

    /**
     * SchedulerX rpcType
     */
    SCHEDULERX(1301, "SCHEDULERX", "arms.rpcType.schedulerx", "SchedulerX"),
    XXLJOB(1302, "XXLJOB", "arms.rpcType.xxljob", "XXL_Job"),
    SPRING_SCHEDULED(1303, "SPRING_SCHEDULED", "arms.rpcType.springScheduled", "Spring_Scheduled"),

    /**
     * Datasource rpcType
     */
    HIKARICP(6060, "HIKARICP", "arms.rpcType.hikaricp", "Hikaricp"),
    DRUID(6062, "DRUID", "arms.rpcType.druid", "Druid"),


    ;

    // 编码
    private final Integer code;
    // 协议类型
    private final String protocol;
    // 描述
    private final String desc;
    // 简写
    private final String name;

    /**
     * The field called name is separate from Enum.name(): HTTP_INCOME.getName() gives http, while
     * HTTP_INCOME.name() gives HTTP_INCOME.
     */
    EnumRpcType(Integer code, String protocol, String desc, String name) {
        this.code = code;
        this.protocol = protocol;
        this.desc = desc;
        this.name = name;
    }

    /**
     * Scans values() in declaration order and returns the first constant whose code equals the
     * argument; a null argument matches nothing and yields UNKNOWN.
     */
    public static EnumRpcType fromCode(Integer code) {
        for (EnumRpcType ct : EnumRpcType.values()) {
            if (ct.code.equals(code)) {
                return ct;
            }
        }
        return UNKNOWN;
    }

    /**
     * Matches desc exactly and case-sensitively; null or an unmatched string yields UNKNOWN.
     */
    public static EnumRpcType fromDesc(String desc) {
        for (EnumRpcType ct : EnumRpcType.values()) {
            if (ct.desc.equals(desc)) {
                return ct;
            }
        }
        return UNKNOWN;
    }

    /**
     * Compares ignoring case, so getByName("HTTP") returns HTTP_INCOME, the first constant whose
     * short name is http; null matches nothing and yields UNKNOWN.
     */
    public static EnumRpcType getByName(String name) {
        for (EnumRpcType ct : EnumRpcType.values()) {
            if (ct.getName().equalsIgnoreCase(name)) return ct;
        }
        return UNKNOWN;
    }

    /**
     * Gives the same result as fromCode for any non-null value, but takes a primitive that is
     * boxed for the comparison; getByCode(-1) and an unknown code both return UNKNOWN.
     */
    public static EnumRpcType getByCode(int code) {
        for (EnumRpcType ct : EnumRpcType.values()) {
            if (ct.getCode().equals(code)) return ct;
        }
        return UNKNOWN;
    }


    public Integer getCode() {
        return code;
    }

    public String getProtocol() {
        return protocol;
    }

    public String getDesc() {
        return desc;
    }

    public String getName() {
        return name;
    }

    /**
     * Enum constants are created before other static fields, so this map and the block below run
     * after every constant exists, and with distinct codes the map holds one entry per constant.
     * Unlike fromCode, get on an unknown code returns null, not UNKNOWN.
     */
    public static Map<Integer, EnumRpcType> enumRpcType = new HashMap<>();

    static {
        for (EnumRpcType ct : EnumRpcType.values()) {
            enumRpcType.put(ct.getCode(), ct);
        }
    }


}
