package com.navercorp.pinpoint.common.log;

import java.io.File;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.Arrays;
import java.util.Comparator;

/**
 * File steps of the log rotation run by LogWrite.
 */
public class FileOperate {

    /**
     * How many zipped logs stay in the log folder; older ones are deleted.
     */
    public static final int MAX_COMPRESSED_FILE_COUNT = 10;

    /**
     * Copies the whole live log, PLogger.logFile, into dest.
     */
    public static void copyUseChannel(File dest) throws IOException {
        try (FileChannel in = FileChannel.open(Paths.get(PLogger.logFile), StandardOpenOption.READ);
             FileChannel out = FileChannel.open(dest.toPath(), StandardOpenOption.CREATE,
                     StandardOpenOption.WRITE, StandardOpenOption.TRUNCATE_EXISTING)) {
            long size = in.size();
            long position = 0;
            while (position < size) {
                position += in.transferTo(position, size - position, out);
            }
        }
    }

    /**
     * Deletes the oldest .zip files in dir, by last-modified time, until only
     * MAX_COMPRESSED_FILE_COUNT stay.
     */
    public static void removeTheCompressedFile(File dir) throws IOException {
        File[] zipFiles = dir.listFiles((folder, name) -> name.endsWith(".zip"));
        if (zipFiles == null) {
            throw new IOException("cannot list " + dir);
        }
        Arrays.sort(zipFiles, Comparator.comparingLong(File::lastModified));
        for (int i = 0; i < zipFiles.length - MAX_COMPRESSED_FILE_COUNT; i++) {
            if (!zipFiles[i].delete()) {
                throw new IOException("cannot delete " + zipFiles[i]);
            }
        }
    }
}
