/*
 * Encodes and decodes API bodies. zipAndEncrypt gzips the bytes, encrypts them under a fresh IV
 * and puts the IV in front. decryptAndUnzip splits off the IV, decrypts the rest and gunzips it.
 * Both derive their AES key the same way in crypt.
 */
package com.lorvavan.chat.module.api.protocol;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The body encoding of the API: a message's bytes are gzipped, then encrypted with AES (CTR mode)
 * under a key derived from the numeric key of the direction; a random 16-byte IV leads the body.
 */
public final class ProtoUtils {
    private static final int IV_LENGTH = 16;
    private static final SecureRandom RANDOM = new SecureRandom();

    private ProtoUtils() {
    }

    public static byte[] zipAndEncrypt(byte[] data, double key) throws IOException {
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (GZIPOutputStream out = new GZIPOutputStream(zipped)) {
            out.write(data);
        }
        byte[] iv = new byte[IV_LENGTH];
        // A fresh IV for every body, because reusing one under the same CTR key would repeat the
        // keystream.
        RANDOM.nextBytes(iv);
        byte[] encrypted = crypt(Cipher.ENCRYPT_MODE, zipped.toByteArray(), key, iv);
        // Layout: bytes 0 to 15 hold the IV and the ciphertext follows. CTR adds no padding, so a
        // 100-byte gzip becomes a 116-byte body.
        byte[] result = Arrays.copyOf(iv, IV_LENGTH + encrypted.length);
        System.arraycopy(encrypted, 0, result, IV_LENGTH, encrypted.length);
        return result;
    }

    public static byte[] decryptAndUnzip(byte[] data, double key) throws IOException {
        // A body shorter than the IV cannot hold anything. CTR does not detect a wrong key, so
        // that case only shows up as a gzip error below.
        if (data == null || data.length < IV_LENGTH) {
            throw new IOException("body too short");
        }
        byte[] iv = Arrays.copyOf(data, IV_LENGTH);
        byte[] zipped = crypt(Cipher.DECRYPT_MODE, Arrays.copyOfRange(data, IV_LENGTH, data.length), key, iv);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // GZIPInputStream checks the gzip header on construction and throws an IOException if the
        // decrypted bytes are not gzip.
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(zipped))) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        }
        return out.toByteArray();
    }

    private static byte[] crypt(int mode, byte[] data, double key, byte[] iv) throws IOException {
        try {
            // The key is the double's 8 big-endian bytes hashed with SHA-256, and only the first
            // 16 bytes of the digest are used, which gives AES-128.
            byte[] keyBytes = ByteBuffer.allocate(8).putDouble(key).array();
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(keyBytes);
            Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
            cipher.init(mode, new SecretKeySpec(digest, 0, 16, "AES"), new IvParameterSpec(iv));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            // Crypto failures are rethrown as IOException, so callers handle a single exception
            // type.
            throw new IOException(e);
        }
    }
}
