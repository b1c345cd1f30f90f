/*
 * Hashes the UTF-8 bytes of a text with MD5 and writes each byte as two lowercase hex digits, 32
 * characters in all. encrypt4login applies this hash twice.
 */
package com.calsalio.basic.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * MD5 as lowercase hex, as the vendor platform's request signature uses it.
 */
public final class MD5 {
    private MD5() {
    }

    public static String encode(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            // A null text fails inside the try and comes out as an IllegalStateException, the same
            // as a missing MD5 algorithm would.
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                // %02x pads each byte to two digits, so 0x0a becomes "0a", and a negative byte
                // such as -1 is written unsigned as "ff".
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The platform's login password: MD5 of the password's MD5 followed by the app secret. */
    public static String encrypt4login(String password, String appSecret) {
        return encode(encode(password) + appSecret);
    }
}
