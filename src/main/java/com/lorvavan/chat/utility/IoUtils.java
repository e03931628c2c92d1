/*
 * Quiet close helpers that swallow IOException, plus a recursive writer that adds a file or a
 * whole directory tree to a zip stream owned and finished by the caller.
 */
package com.lorvavan.chat.utility;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class IoUtils {

    public static void close(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ignore) {
        }
    }

    /**
     * Closes the stream if it is not null.
     *
     * @param s Stream to close.
     */
    public static void closeStream(InputStream s) {
        if (s != null) {
            close(s);
        }
    }

    public static void addToZip(File file, ZipOutputStream zos, String path) throws FileNotFoundException, IOException {
        // The separator is skipped when path is blank. For example, path "" and file "a.txt" give
        // "a.txt", while path "logs" and a file "a.txt" give "logs/a.txt".
        String fullName = path + (path.trim().length() == 0 ? "" : File.separator) + file.getName();
        // Directories add no entry of their own, only their files, so an empty directory leaves no
        // trace in the archive.
        if (file.isDirectory()) {
            for (File f : file.listFiles()) {
                addToZip(f, zos, fullName);
            }
        } else {
            // 1024 << 10 is 1,048,576 bytes; it sizes both the copy buffer and the buffered input.
            int bufferSize = 1024 << 10;
            byte[] buff = new byte[bufferSize];
            int len;
            InputStream is = null;
            try {
                is = new BufferedInputStream(new FileInputStream(file), bufferSize);
                ZipEntry entry = new ZipEntry(fullName);
                zos.putNextEntry(entry);
                while ((len = is.read(buff)) != -1) {
                    zos.write(buff, 0, len);
                }
            } finally {
                closeStream(is);
            }
            zos.flush();
            zos.closeEntry();
        }
    }

}
