/*
 * Creates service types as anonymous instances capturing the given code and name; each call yields
 * a fresh object that returns both.
 */
package com.navercorp.pinpoint.common.trace;

public class ServiceTypeFactory {

    public static ServiceType of(final int code, final String name) {
        return new ServiceType() {
            @Override
            public int getCode() {
                return code;
            }

            @Override
            public String getName() {
                return name;
            }
        };
    }
}
