package com.navercorp.pinpoint.common.util;

import java.io.IOException;
import java.io.InputStream;

public class PropertyUtils {

    /**
     * Opens a configuration stream each time it is called; the caller closes it.
     */
    public interface InputStreamFactory {
        InputStream openInputStream() throws IOException;
    }
}
