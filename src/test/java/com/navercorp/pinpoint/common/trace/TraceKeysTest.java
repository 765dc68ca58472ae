/*
 * Pins the codes and names of the custom annotation keys, the ten addition annotation keys and
 * three scheduling service types.
 */
package com.navercorp.pinpoint.common.trace;

import com.navercorp.pinpoint.common.arms.constants.CustomAnnotationConstants;
import com.navercorp.pinpoint.common.arms.constants.ServiceTypeConstants;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

public class TraceKeysTest {

    @Test
    public void customAnnotationsByCode() {
        // customAnnotations maps a code to its key; these entries sample the map, and the size
        // check fixes it at 16 entries.
        assertKey(8999, "error.code", CustomAnnotationConstants.customAnnotations.get(8999));
        assertKey(8720, "elasticsearch.type", CustomAnnotationConstants.customAnnotations.get(8720));
        assertKey(8032, "__resource.id", CustomAnnotationConstants.customAnnotations.get(8032));
        assertKey(8000, "test", CustomAnnotationConstants.customAnnotations.get(8000));
        // Code 8002 must map to the very same SCHEDULERX_DELAY_ANNOTATION instance, not to an
        // equal copy.
        assertSame(CustomAnnotationConstants.SCHEDULERX_DELAY_ANNOTATION, CustomAnnotationConstants.customAnnotations.get(8002));
        assertEquals(16, CustomAnnotationConstants.customAnnotations.size());
    }

    @Test
    public void additionKeysRunFrom901To910() {
        // The keys and names arrays run in parallel: key i must have code 901 + i and name
        // names[i], so JAX_RX_PATH is 901 and JAX_RX_METHOD is 910.
        AnnotationKey[] keys = {AdditionAnnotationKeys.JAX_RX_PATH, AdditionAnnotationKeys.JAX_RX_PATH_INSTANCE,
                AdditionAnnotationKeys.CLIENT_IP, AdditionAnnotationKeys.HUAWEI_SSO_UID, AdditionAnnotationKeys.HOST_IP,
                AdditionAnnotationKeys.HOST_NAME, AdditionAnnotationKeys.USER_AGENT, AdditionAnnotationKeys.USER_METHOD_ARGS,
                AdditionAnnotationKeys.USER_METHOD_RETURN, AdditionAnnotationKeys.JAX_RX_METHOD};
        String[] names = {"JAX_RX_PATH", "JAX_RX_PATH_INSTANCE", "CLIENT_IP", "HUAWEI_SSO_UID", "HOST_IP",
                "HOST_NAME", "USER_AGENT", "USER_METHOD_ARGS", "USER_METHOD_RETURN", "JAX_RX_METHOD"};
        for (int i = 0; i < keys.length; i++) {
            assertKey(901 + i, names[i], keys[i]);
        }
    }

    @Test
    public void serviceTypesTakeCodeAndProtocol() {
        // The three scheduling types use consecutive codes 1301 to 1303, and each is named after
        // its constant.
        assertEquals(1301, ServiceTypeConstants.SCHEDULERX.getCode());
        assertEquals("SCHEDULERX", ServiceTypeConstants.SCHEDULERX.getName());
        assertEquals(1302, ServiceTypeConstants.XXLJOB.getCode());
        assertEquals("XXLJOB", ServiceTypeConstants.XXLJOB.getName());
        assertEquals(1303, ServiceTypeConstants.SPRING_SCHEDULED.getCode());
        assertEquals("SPRING_SCHEDULED", ServiceTypeConstants.SPRING_SCHEDULED.getName());
    }

    /**
     * Compares a key only through its code and name getters.
     */
    private static void assertKey(int code, String name, AnnotationKey key) {
        assertEquals(code, key.getCode());
        assertEquals(name, key.getName());
    }
}
