package com.lorvavan.chat.utility;

import com.lorvavan.chat.App;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class DiskCache {

    public static DiskCache instance;

    public final File cacheDir;

    public DiskCache() {
        // If mkdirs fails, openFile later throws FileNotFoundException.
        cacheDir = new File(App.instance.getCacheDir(), "caches");
        //noinspection ResultOfMethodCallIgnored
        cacheDir.mkdirs();
    }

    public static DiskCache getInstance() {
        if (instance == null) {
            synchronized (DiskCache.class) {
                if (instance == null) {
                    instance = new DiskCache();
                }
            }
        }

        return instance;
    }

    /**
     * @param key which used to generate the file name, see {@link #md5(String)}.
     * @return FileInputStream for the given key.
     * @throws FileNotFoundException if no cached file exists for the key.
     */
    public final FileInputStream openFile(String key) throws FileNotFoundException {
        // Any key maps to a fixed-length hex name, so keys need no escaping. A null key throws in
        // md5.
        String fileName = md5(key);
        File file = new File(cacheDir, fileName);
        return new FileInputStream(file);
    }

    /** The bytes stored under the key, or null when there are none. */
    public final byte[] getBytes(String key) {
        File file = new File(cacheDir, toFileName(key));
        if (!file.isFile()) {
            return null;
        }
        try {
            return java.nio.file.Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            return null;
        }
    }

    /** Stores the bytes under the key, replacing what was there. */
    public final void putBytes(String key, byte[] bytes) {
        File file = new File(cacheDir, toFileName(key));
        try {
            java.nio.file.Files.write(file.toPath(), bytes);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The cache file's name for a key. */
    public static String toFileName(String key) {
        return md5(key);
    }

    /**
     * Hex MD5 of the text, or its hash code if MD5 is unavailable.
     */
    public static String md5(final String text) {
        MessageDigest messageDigest;
        try {
            messageDigest = java.security.MessageDigest.getInstance("MD5");
            messageDigest.update(text.getBytes());
            byte[] mdBytes = messageDigest.digest();
            StringBuilder hexString = new StringBuilder();
            for (byte mdByte : mdBytes) {
                // Each byte becomes two hex digits; for example 0x0A gives "a", padded to "0a".
                String hex = Integer.toHexString((0xFF & mdByte));
                if (hex.length() == 1) {
                    hexString.append('0');
                }
                hexString.append(hex);
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException ignore) {
            // Can be negative, such as "-1234". These names never match the MD5 names of the same
            // keys.
            return String.valueOf(text.hashCode());
        }
    }

    /**
     * A null input is ignored, and a close failure is logged rather than thrown.
     */
    public static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

}
