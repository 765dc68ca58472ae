/*
 * Default ConfigReader, returning a factory that opens the location as a plain file. The file is
 * not checked until a stream is opened, and the encoding is not used.
 */
package com.navercorp.pinpoint.common.configuration;

import com.navercorp.pinpoint.common.util.PropertyUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileConfigReader implements ConfigReader{

    @Override
    public PropertyUtils.InputStreamFactory read(final String location, final String encoding) throws Exception {
        return new PropertyUtils.InputStreamFactory() {
            @Override
            public InputStream openInputStream() throws IOException {
                // Each call opens a new stream, which the caller must close.
                return new FileInputStream(location);
            }
        };
    }
}
