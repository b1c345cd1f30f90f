/*
 * Encrypts UTF-8 text to bytes and decrypts bytes back to UTF-8 text with AES in CBC mode with
 * PKCS5 padding. A fresh Cipher is built for each call from a key and IV given as text. Any
 * failure, such as a bad key length or wrong padding on decrypt, comes back as an
 * IllegalStateException wrapping the cause.
 */
package app.util.crypto;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding with a text key and IV, as the lighting gateway's binary bodies and the
 * multicast device messages use it.
 */
public final class AesUtil {
    private AesUtil() {
    }

    public static byte[] encrypt(String data, String key, String iv) {
        try {
            return cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException("AES encrypt failed", e);
        }
    }

    public static String decrypt(byte[] data, String key, String iv) {
        try {
            return new String(cipher(Cipher.DECRYPT_MODE, key, iv).doFinal(data), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException("AES decrypt failed", e);
        }
    }

    private static Cipher cipher(int mode, String key, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The key and IV are their UTF-8 bytes. The key must be 16, 24 or 32 bytes and the IV 16
        // bytes, so a 16-character ASCII key selects AES-128.
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }
}
