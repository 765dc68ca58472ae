/*
 * A read-only view of one replay outcome, handed to TaskContext.replayReport. It pairs the result
 * type and message with two id pairs: the datasource txId/spanId and a second txId/spanId.
 */
package com.navercorp.pinpoint.common.replay;

public interface ReplayTaskReport {

    ReplayResultConstants.MsgType getMsgType();

    String getMsg();

    String getDatasourceTxId();
    long getDatasourceSpanId();

    String getTxId();
    long getSpanId();
}
