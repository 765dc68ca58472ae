/*
 * Picks a ConfigReader class and uses it to turn a configuration location into an input stream
 * factory. The class name and an optional extra class path come from properties, by default the
 * system properties; with a class path set, the reader is loaded through a new URLClassLoader over
 * the listed files that exist. Any failure after the null checks is wrapped in an IOException.
 */
package com.navercorp.pinpoint.common.configuration;

import com.navercorp.pinpoint.common.util.ClassLoaderUtils;
import com.navercorp.pinpoint.common.util.PropertyUtils;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class ConfigFactory {
    private static final String CONFIG_LOADER_CP = "pinpoint.config.reader.classpath";
    private static final String CONFIG_READER_CLASS = "pinpoint.config.reader.class.name";

    private static final String DEFAULT_READER_CLASS = FileConfigReader.class.getName();

    private static final ClassLoaderUtils.ClassLoaderCallable CLASS_LOADER_CALLABLE = new ClassLoaderUtils.ClassLoaderCallable() {
        @Override
        public ClassLoader getClassLoader() {
            return ConfigFactory.class.getClassLoader();
        }
    };

    public static PropertyUtils.InputStreamFactory getInputStreamFactory(String location, String encoding) throws IOException {
        return getInputStreamFactory(location,encoding,System.getProperties());
    }

    /**
     * Null location or encoding throws NullPointerException before the try block, so it is not
     * wrapped.
     */
    static PropertyUtils.InputStreamFactory getInputStreamFactory(String location, String encoding,Properties config) throws IOException {
        if (location == null) {
            throw new NullPointerException("Location cannot be null");
        }
        if (encoding == null) {
            throw new NullPointerException("Encoding cannot be null");
        }

        String cp = config.getProperty(CONFIG_LOADER_CP);

        try {
            ClassLoader classLoader = cp == null ? ClassLoaderUtils.getDefaultClassLoader(CLASS_LOADER_CALLABLE) :
                    new URLClassLoader(parseClassPath(cp));

            String readerClass = config.getProperty(CONFIG_READER_CLASS,DEFAULT_READER_CLASS);

            // The reader class needs a public no-argument constructor and must implement
            // ConfigReader, or the failure surfaces as an IOException.
            ConfigReader reader = (ConfigReader)classLoader.loadClass(readerClass).newInstance();

            return reader.read(location, encoding);
        } catch (Exception ex) {
            throw new IOException("Failed to load configuration", ex);
        }
    }

    /**
     * Paths are comma-separated and trimmed; entries that do not exist are dropped, so "a.jar,
     * missing.jar" yields one URL, and all missing yields an empty array.
     */
    static URL[] parseClassPath(String cp) throws MalformedURLException {
        String[] paths = cp.split(",");
        List<URL> urls = new ArrayList<URL>(paths.length);
        for(String path : paths) {
            File file = new File(path.trim());
            if(file.exists()) {
                urls.add(file.toURI().toURL());
            }
        }
        return urls.toArray(new URL[0]);
    }
}
