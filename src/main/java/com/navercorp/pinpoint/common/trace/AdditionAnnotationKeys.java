/*
 * Declares extra annotation keys. Each one pairs a numeric code with a name through
 * AnnotationKeyFactory. The codes run from 901 to 910 with no gaps, so a new key should take a
 * code that none of these already uses.
 */
package com.navercorp.pinpoint.common.trace;

/**
 * Additional {@link AnnotationKey} definitions extended from
 * {@link com.navercorp.pinpoint.common.trace.AnnotationKey}.
 */
public interface AdditionAnnotationKeys {
    //Jax-RS
    AnnotationKey JAX_RX_PATH = AnnotationKeyFactory.of(901, "JAX_RX_PATH");
    /**
     * Each name string matches its constant's name, so the key reads the same in code and in
     * recorded output.
     */
    AnnotationKey JAX_RX_PATH_INSTANCE = AnnotationKeyFactory.of(902, "JAX_RX_PATH_INSTANCE");

    //HTTP
    AnnotationKey CLIENT_IP = AnnotationKeyFactory.of(903, "CLIENT_IP");
    /**
     * The HTTP group carries request and host details alongside user method arguments and return
     * values.
     */
    AnnotationKey HUAWEI_SSO_UID = AnnotationKeyFactory.of(904, "HUAWEI_SSO_UID");
    AnnotationKey HOST_IP = AnnotationKeyFactory.of(905, "HOST_IP");
    AnnotationKey HOST_NAME = AnnotationKeyFactory.of(906, "HOST_NAME");
    AnnotationKey USER_AGENT = AnnotationKeyFactory.of(907, "USER_AGENT");
    AnnotationKey USER_METHOD_ARGS = AnnotationKeyFactory.of(908, "USER_METHOD_ARGS");
    AnnotationKey USER_METHOD_RETURN = AnnotationKeyFactory.of(909, "USER_METHOD_RETURN");
    /**
     * This key belongs to the JAX-RS group but takes the next free code, 910, instead of sitting
     * beside 901 and 902.
     */
    AnnotationKey JAX_RX_METHOD = AnnotationKeyFactory.of(910, "JAX_RX_METHOD");
}
