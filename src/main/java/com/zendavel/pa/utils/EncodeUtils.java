package com.zendavel.pa.utils;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hashing and Base64 helpers. All text goes through UTF-8, so a string gives the same bytes
 * whatever the device's default charset is.
 */
public class EncodeUtils {
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * Lower-case hex MD5 of the UTF-8 bytes of the text.
     */
    public static String MD5(String text) {
        return digest("MD5", text);
    }

    /**
     * Lower-case hex SHA-1 of the UTF-8 bytes of the text.
     */
    public static String SHA1(String text) {
        return digest("SHA-1", text);
    }

    private static String digest(String algorithm, String text) {
        try {
            // A null text throws NullPointerException here.
            byte[] digest = MessageDigest.getInstance(algorithm).digest(text.getBytes(UTF_8));
            StringBuilder builder = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // b & 0xff gives 0..255, and %02x pads to two digits: 10 gives "0a", -1 gives
                // "ff". An MD5 is 32 characters, a SHA-1 40.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5 and SHA-1, so this is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Decodes Base64 text and reads the bytes as UTF-8.
     */
    public static String base64Decode2String(String input) {
        // Text that is not valid Base64 makes Base64.decode throw IllegalArgumentException.
        return new String(Base64.decode(input, Base64.DEFAULT), UTF_8);
    }
}
