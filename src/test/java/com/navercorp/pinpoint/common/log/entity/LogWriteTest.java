/*
 * Tests the log entry's byte counting, rotation of the live log into a zip archive, and pruning of
 * old archives.
 */
package com.navercorp.pinpoint.common.log.entity;

import com.navercorp.pinpoint.common.log.FileOperate;
import com.navercorp.pinpoint.common.log.LogFiles;
import com.navercorp.pinpoint.common.log.PLogger;
import com.navercorp.pinpoint.common.log.PLoggerFactory;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.util.Arrays;
import java.util.Scanner;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LogWriteTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void logLengthCountsUtf8Bytes() {
        LogEntity entity = new LogEntity();
        entity.setLogContents("aé");
        // a takes one UTF-8 byte and é takes two, so the length is 3 bytes, not 2 characters.
        assertEquals(3, entity.getLogLength());
    }

    @Test
    public void rotatesPastTheLimit() throws Exception {
        PLogger logger = PLoggerFactory.getLogger(LogWriteTest.class);
        String before = "before rotation " + System.nanoTime();
        logger.warn(before);
        // Waiting here ensures the first line is on disk before rotation is forced.
        LogFiles.waitFor(before);

        // Pushing the counter past the limit makes the next write rotate the live file.
        LogWrite.count = LogWrite.LOG_FILE_MAX_LENGTH + 1;
        String after = "after rotation " + System.nanoTime();
        logger.warn(after);
        String live = LogFiles.waitFor(after);
        assertTrue(live, live.contains(after) && !live.contains(before));
        // The fresh live file must begin with a timestamp digit, meaning it starts on a whole log
        // line.
        assertTrue(live, Character.isDigit(live.charAt(0)));

        File dir = new File(PLogger.logFile).getParentFile();
        boolean archived = false;
        for (File file : dir.listFiles()) {
            // The copied pinpoint_*.log must be gone once zipped; only its .zip may remain.
            assertFalse(file.getName(), file.getName().matches("pinpoint_.*\\.log"));
            if (file.getName().matches("pinpoint_.*\\.zip")) {
                try (ZipFile zip = new ZipFile(file)) {
                    ZipEntry entry = zip.entries().nextElement();
                    assertEquals(file.getName().replace(".zip", ".log"), entry.getName());
                    // With \A as the delimiter, next() returns the whole entry at once.
                    archived |= new Scanner(zip.getInputStream(entry), "UTF-8").useDelimiter("\\A").next().contains(before);
                }
            }
        }
        assertTrue(archived);
    }

    @Test
    public void keepsOnlyTheNewestArchives() throws Exception {
        int keep = FileOperate.MAX_COMPRESSED_FILE_COUNT;
        File other = folder.newFile("pinpoint.log");
        // This non-zip file is the oldest of all and must survive, showing that only .zip files
        // are counted and deleted.
        other.setLastModified(1000L);
        for (int i = 0; i < keep + 2; i++) {
            // Archives get rising times 100000, 200000 and so on; with keep + 2 of them, the two
            // oldest, pinpoint_0 and pinpoint_1, are deleted.
            folder.newFile("pinpoint_" + i + ".zip").setLastModified(100000L * (i + 1));
        }

        FileOperate.removeTheCompressedFile(folder.getRoot());

        String[] names = folder.getRoot().list();
        Arrays.sort(names);
        String[] expected = new String[keep + 1];
        for (int i = 0; i < keep; i++) {
            expected[i] = "pinpoint_" + (i + 2) + ".zip";
        }
        expected[keep] = "pinpoint.log";
        // Both arrays are sorted because File.list returns names in no guaranteed order.
        Arrays.sort(expected);
        assertArrayEquals(expected, names);
    }
}
