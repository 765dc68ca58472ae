/*
 * Builds annotation keys from a code and a name; each call returns a new anonymous instance whose
 * getters just return the captured values.
 */
package com.navercorp.pinpoint.common.trace;

public class AnnotationKeyFactory {

    public static AnnotationKey of(final int code, final String name) {
        return new AnnotationKey() {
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
