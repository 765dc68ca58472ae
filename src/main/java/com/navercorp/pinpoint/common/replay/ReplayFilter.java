/*
 * Decides, from a data type code, API class and API method, whether a call is replayed; two
 * constant filters accept everything or reject everything.
 */
package com.navercorp.pinpoint.common.replay;

/**
 * 过滤器接口,根据type、apiClass、apiMethod判断是否需要进行回放
 */
public interface ReplayFilter {
    /**
     * type对应的是@see{@link com.navercorp.pinpoint.common.replay.RecordDataTypeConstants}的code值
     */
    boolean isReplay(short type, String apiClass, String apiMethod);

    /**
     * Both lambdas ignore their arguments.
     */
    ReplayFilter ALL_REPLAY = (type, apiClass, apiMethod) -> true;
    ReplayFilter ALL_NO_REPLAY = (type, apiClass, apiMethod) -> false;
}
