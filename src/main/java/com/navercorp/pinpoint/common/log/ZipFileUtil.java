/*
 * Packs one rotated log file into a zip archive beside it, using the file's own name as the single
 * entry.
 */
package com.navercorp.pinpoint.common.log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipFileUtil {

    /**
     * Writes "name.zip" beside "name.log", holding one entry named after file with its content.
     */
    public static void zipFile(File file) throws IOException {
        String path = file.getPath();
        // Only a trailing .log is swapped: logs/pinpoint_1.log becomes logs/pinpoint_1.zip, while
        // a path without .log just gains .zip after its full name.
        String base = path.endsWith(".log") ? path.substring(0, path.length() - ".log".length()) : path;
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(base + ".zip"))) {
            zip.putNextEntry(new ZipEntry(file.getName()));
            Files.copy(file.toPath(), zip);
            zip.closeEntry();
        }
    }
}
