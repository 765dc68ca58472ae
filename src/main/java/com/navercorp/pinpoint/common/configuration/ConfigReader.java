/*
 * Turns a location and encoding into a stream factory for configuration loading.
 */
package com.navercorp.pinpoint.common.configuration;

import com.navercorp.pinpoint.common.util.PropertyUtils;

public interface ConfigReader {
    PropertyUtils.InputStreamFactory read(final String location,final String encoding) throws Exception;
}
