/*
 * Checks how ConfigFactory produces input stream factories: the default reader opening a file
 * path, a reader class named in properties, null-argument rejection and class-path parsing.
 */
package com.navercorp.pinpoint.common.configuration;

import com.navercorp.pinpoint.common.util.PropertyUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Properties;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

public class ConfigFactoryTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Reader whose stream holds a single property, echo, set to the requested location, so a test
     * can see which reader was chosen and what location it received.
     */
    public static class EchoConfigReader implements ConfigReader {
        @Override
        public PropertyUtils.InputStreamFactory read(String location, String encoding) {
            // Each openInputStream call builds a fresh stream from the location encoded with the
            // given charset name.
            return () -> new ByteArrayInputStream(("echo=" + location).getBytes(encoding));
        }
    }

    /**
     * Opens one stream, loads it as properties and closes it through try-with-resources.
     */
    private static Properties load(PropertyUtils.InputStreamFactory factory) throws IOException {
        Properties properties = new Properties();
        try (InputStream in = factory.openInputStream()) {
            properties.load(in);
        }
        return properties;
    }

    @Test
    public void defaultReaderOpensTheFile() throws Exception {
        File config = folder.newFile("pinpoint.config");
        Files.write(config.toPath(), "profiler.enable=true\n".getBytes("UTF-8"));
        assertEquals("true", load(ConfigFactory.getInputStreamFactory(config.getPath(), "UTF-8")).getProperty("profiler.enable"));

        // Building the factory for a nonexistent file succeeds; the FileNotFoundException comes
        // only when the stream is opened.
        PropertyUtils.InputStreamFactory missing = ConfigFactory.getInputStreamFactory(config.getPath() + ".missing", "UTF-8");
        try {
            missing.openInputStream();
            fail();
        } catch (FileNotFoundException expected) {
        }
    }

    @Test
    public void readerClassComesFromTheProperties() throws Exception {
        Properties config = new Properties();
        // The pinpoint.config.reader.class.name property selects the reader class by its fully
        // qualified name.
        config.setProperty("pinpoint.config.reader.class.name", EchoConfigReader.class.getName());
        assertEquals("here", load(ConfigFactory.getInputStreamFactory("here", "UTF-8", config)).getProperty("echo"));

        // A class name that cannot be loaded is reported as an IOException with a fixed message,
        // not as a class-loading error.
        config.setProperty("pinpoint.config.reader.class.name", "no.such.Reader");
        try {
            ConfigFactory.getInputStreamFactory("here", "UTF-8", config);
            fail();
        } catch (IOException expected) {
            assertEquals("Failed to load configuration", expected.getMessage());
        }
    }

    @Test
    public void argumentsAndClassPath() throws Exception {
        // A null location or a null encoding is rejected at once with a NullPointerException.
        for (String[] arguments : new String[][]{{null, "UTF-8"}, {"here", null}}) {
            try {
                ConfigFactory.getInputStreamFactory(arguments[0], arguments[1]);
                fail();
            } catch (NullPointerException expected) {
            }
        }
        File jar = folder.newFile("a.jar");
        // Entries are comma separated and surrounding spaces are tolerated; a path to a file that
        // does not exist is dropped, so only a.jar's URL remains.
        URL[] urls = ConfigFactory.parseClassPath(jar.getPath() + ", " + new File(folder.getRoot(), "missing.jar").getPath());
        assertArrayEquals(new URL[]{jar.toURI().toURL()}, urls);
    }
}
