/*
 * Contract for a traced service type: a numeric code plus its name.
 */
package com.navercorp.pinpoint.common.trace;

public interface ServiceType {

    int getCode();

    String getName();
}
