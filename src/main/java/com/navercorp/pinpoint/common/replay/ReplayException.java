/*
 * A runtime exception that carries a MsgType telling handlers which result category a failure
 * belongs to.
 */
package com.navercorp.pinpoint.common.replay;

public class ReplayException extends RuntimeException {

    /**
     * Not final, so setMsgType can reclassify the exception after it is thrown. The field holds
     * whatever the constructor received, including null.
     */
    private ReplayResultConstants.MsgType msgType;

    public ReplayException(String message, ReplayResultConstants.MsgType msgType) {
        super(message);
        this.msgType = msgType;
    }

    public ReplayException(Throwable cause, ReplayResultConstants.MsgType msgType) {
        super(cause);
        this.msgType = msgType;
    }

    public ReplayException(String message, Throwable cause, ReplayResultConstants.MsgType msgType) {
        super(message, cause);
        this.msgType = msgType;
    }

    public ReplayResultConstants.MsgType getMsgType() {
        return msgType;
    }

    public void setMsgType(ReplayResultConstants.MsgType msgType) {
        this.msgType = msgType;
    }
}
