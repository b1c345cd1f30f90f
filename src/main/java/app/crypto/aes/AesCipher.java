/*
 * Encrypts and decrypts strings with AES in CBC mode with no padding, using hex text for the
 * ciphertext. encrypt zero-fills the text's bytes to whole 16-byte blocks, encrypts them with the
 * shared KEY and IV, and returns lowercase hex from toHexString. decrypt parses the hex pairs back
 * to bytes, decrypts them with the same KEY and IV, trims trailing zero bytes and decodes the rest
 * as UTF-8. Text only round-trips when both calls see the same KEY and IV. Errors come back as
 * return values, not exceptions.
 */
package app.crypto.aes;

import com.zennolor.cn.keychainlib.KeyChainLib;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {

    /**
     * Read once at class load and used by every encrypt and decrypt call; AES accepts only 16, 24
     * or 32 key bytes, and CBC needs a 16-byte IV.
     */
    public static byte[] KEY = KeyChainLib.getKey().getBytes(StandardCharsets.UTF_8);
    public static byte[] IV = KeyChainLib.getIv().getBytes(StandardCharsets.UTF_8);

    public static String decrypt(String code) {

        byte[] result;
        Cipher cipher;
        try {
            // Each output byte comes from two hex characters, so "0aff" gives len 2 and the bytes
            // 0x0a and 0xff, which is -1 as a signed byte.
            int len = code.length() / 2;

            result = new byte[len];

            for (int i=0; i<len; i++) {
                result[i] = Integer.valueOf(code.substring(i*2, i*2 + 2), 16).byteValue();
            }

            SecretKeySpec key = new SecretKeySpec(KEY, "AES");
            cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(IV));
        }
        catch (Exception e) {
            // Malformed hex or a failure to set up the cipher gives an empty string.
            return "";
        }

        try {
            // With NoPadding the input length must be a multiple of 16 bytes, otherwise doFinal
            // throws and null is returned.
            byte[] b = cipher.doFinal(result);

            String out = new String(b);

            // strip the trailing zero bytes that pad the plaintext to the block size
            int s = b.length;
            // For decrypted bytes 'a','b',0,0 the loop moves s from 4 to 2, so only "ab" is kept.
            int i = b.length-1;
            while(i > 0) {
                if(b[i] != 0) {
                    break;
                }
                s = i;
                i--;
            }
            byte[] ba = Arrays.copyOf(b, s);
            out = new String(ba, Charset.forName("UTF8"));

            return out;
        }
        catch (Exception e) {
            return null;
        }

    }


    public static String encrypt(String code) {

        try {
            SecretKeySpec key = new SecretKeySpec(KEY, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            int blockSize = cipher.getBlockSize();
            byte[] dataBytes = code.getBytes();
            int plaintextLength = dataBytes.length;

            // NoPadding: zero-fill the plaintext up to a whole number of blocks
            if (plaintextLength % blockSize != 0) {
                // For example, 20 bytes become 20 + (16 - 4) = 32, which is two blocks; the tail
                // of the new array stays zero.
                plaintextLength = plaintextLength + (blockSize - (plaintextLength % blockSize));
            }

            byte[] plaintext = new byte[plaintextLength];
            System.arraycopy(dataBytes, 0, plaintext, 0, dataBytes.length);

            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(IV));
            byte[] encrypted = cipher.doFinal(plaintext);

            return toHexString(encrypted);
        }
        catch (Exception e) {
            return "";
        }

    }



    public static String toHexString(byte[] bytes) {
        String ret = "";
        for (int i=0; i<bytes.length; i++) {
            // Masking with 0xff reads the byte as unsigned, so -1 prints as "ff"; a one-digit
            // value such as "a" gets a leading zero, keeping two characters per byte.
            int val = bytes[i] & 0xff;
            String hex = Integer.toHexString(val);
            if (hex.length() == 1) {
                ret += "0";
            }
            ret += hex;
        }
        return ret;
    }

}
