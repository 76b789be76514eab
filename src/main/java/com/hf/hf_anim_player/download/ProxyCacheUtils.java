/*
 * Shared constants and helpers of the video cache: an 8 KB copy buffer size, MD5 hashing and quiet
 * closing.
 */
package com.hf.hf_anim_player.download;

import java.io.Closeable;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Helpers of the video cache. */
public class ProxyCacheUtils {

    public static final int DEFAULT_BUFFER_SIZE = 8 * 1024;

    public static String computeMD5(String string) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            byte[] digestBytes = messageDigest.digest(string.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digestBytes) {
                // Two lowercase hex digits per byte, with negative bytes shown unsigned, give a
                // 32-character string.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void close(Closeable closeable) {
        // Null is ignored and an IOException on close is dropped, so callers can use this in
        // finally blocks.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
