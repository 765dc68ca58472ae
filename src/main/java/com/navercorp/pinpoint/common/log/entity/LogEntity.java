/*
 * Holds one log message; getLogLength reports its UTF-8 byte count, so "é" counts 2, and null
 * contents throws.
 */
package com.navercorp.pinpoint.common.log.entity;

import java.nio.charset.Charset;

public class LogEntity {
    private String logContents;

    public final String getLogContents() {
        return this.logContents;
    }

    public final long getLogLength() {
        return this.logContents.getBytes(Charset.forName("UTF-8")).length;
    }

    public final void setLogContents(String logContents) {
        this.logContents = logContents;
    }
}
