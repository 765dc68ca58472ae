/*
 * Holds a task's outcome as a MsgType plus either a text message with a throwable, or a map for
 * detailed comparison. Each constructor fills one form and leaves the other null. The datasource
 * txId and spanId are the only mutable fields, set afterwards through chainable setters. The
 * factory methods only wrap the constructors.
 */
package com.navercorp.pinpoint.common.replay;

import java.util.Map;

/**
 * 任务运行结果
 */
public class TaskResult {

    private final ReplayResultConstants.MsgType msgType;

    /**
     * 需要在平台做详细化报文对比
     */
    private final Map jsonMsg;

    /**
     * 供日志显示对比用
     */
    private final String msg;

    private final Throwable throwable;

    /**
     * Stay null and 0 until the setters are called.
     */
    private String datasourceTxId;
    private long datasourceSpanId;

    public TaskResult(ReplayResultConstants.MsgType msgType, String msg, Throwable throwable) {
        this.msgType = msgType;
        this.jsonMsg = null;
        this.msg = msg;
        this.throwable = throwable;
    }

    public TaskResult(ReplayResultConstants.MsgType msgType, Map jsonMsg) {
        this.msgType = msgType;
        this.jsonMsg = jsonMsg;
        this.msg = null;
        this.throwable = null;
    }

    public String getMsg() {
        return msg;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public ReplayResultConstants.MsgType getMsgType() {
        return msgType;
    }

    public String getDatasourceTxId() {
        return datasourceTxId;
    }

    /**
     * Returns this for chaining, as in
     * newNormalResult("ok").setDatasourceTxId(id).setDatasourceSpanId(7).
     */
    public TaskResult setDatasourceTxId(String datasourceTxId) {
        this.datasourceTxId = datasourceTxId;
        return this;
    }

    public long getDatasourceSpanId() {
        return datasourceSpanId;
    }

    public TaskResult setDatasourceSpanId(long datasourceSpanId) {
        this.datasourceSpanId = datasourceSpanId;
        return this;
    }

    public Map getJsonMsg() {
        return jsonMsg;
    }

    /**
     * Does not check isError, so any MsgType, including NORMAL, is accepted.
     */
    public static TaskResult newFail(ReplayResultConstants.MsgType failMsgType, String msg, Throwable throwable) {
        return new TaskResult(failMsgType, msg, throwable);
    }

    public static TaskResult newFail(ReplayResultConstants.MsgType failMsgType, Map jsonMsg) {
        return new TaskResult(failMsgType, jsonMsg);
    }

    /**
     * Leaves msg null; only the throwable describes the failure.
     */
    public static TaskResult newFail(ReplayResultConstants.MsgType failMsgType, Throwable throwable) {
        return newFail(failMsgType, null, throwable);
    }

    public static TaskResult newFail(ReplayResultConstants.MsgType failMsgType, String msg) {
        return newFail(failMsgType, msg, null);
    }

    /**
     * Always uses NORMAL with a null throwable and null jsonMsg.
     */
    public static TaskResult newNormalResult(String msg) {
        return new TaskResult(ReplayResultConstants.MsgType.NORMAL, msg, null);
    }
}
