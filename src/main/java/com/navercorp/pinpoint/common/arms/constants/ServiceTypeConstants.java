/*
 * Builds ServiceType constants for the three scheduling types by passing each EnumRpcType
 * constant's code and protocol to ServiceTypeFactory.of, so SCHEDULERX gets 1301 and the string
 * SCHEDULERX. Loading this class initializes EnumRpcType.
 */
package com.navercorp.pinpoint.common.arms.constants;

import com.navercorp.pinpoint.common.trace.ServiceType;
import com.navercorp.pinpoint.common.trace.ServiceTypeFactory;

public class ServiceTypeConstants {

    public static final ServiceType SCHEDULERX = ServiceTypeFactory.of(EnumRpcType.SCHEDULERX.getCode(), EnumRpcType.SCHEDULERX.getProtocol());
    public static final ServiceType XXLJOB = ServiceTypeFactory.of(EnumRpcType.XXLJOB.getCode(), EnumRpcType.XXLJOB.getProtocol());
    public static final ServiceType SPRING_SCHEDULED = ServiceTypeFactory.of(EnumRpcType.SPRING_SCHEDULED.getCode(), EnumRpcType.SPRING_SCHEDULED.getProtocol());

}
