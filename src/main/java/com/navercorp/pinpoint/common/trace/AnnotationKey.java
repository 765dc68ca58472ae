/*
 * Contract for a trace annotation key: a numeric code paired with a readable name.
 */
package com.navercorp.pinpoint.common.trace;

public interface AnnotationKey {

    int getCode();

    String getName();
}
