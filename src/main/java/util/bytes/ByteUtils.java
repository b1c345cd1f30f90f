/*
 * Turns bytes into text and wire form: toHex and formatMac both delegate to toHexString, and
 * toBytes packs a port. nextId, getUniqueId and nameSuffix all draw from one process-wide counter.
 */
package util.bytes;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Byte helpers of the bind flow: hex text, MAC text, the 2-byte port, and ids for thread names.
 */
public class ByteUtils {
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();
    private static final AtomicInteger ids = new AtomicInteger();

    /**
     * Upper-case hex, two digits a byte, no separators ("" for null).
     */
    public static String toHexString(byte[] data) {
        if (data == null) {
            return "";
        }
        char[] out = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            // The mask strips sign extension: byte 0xA5 is -91, -91 >> 4 is -6, and -6 & 0x0F is
            // 10, which gives 'A'; the low nibble gives '5', so the result is "A5".
            out[i * 2] = HEX[(data[i] >> 4) & 0x0F];
            out[i * 2 + 1] = HEX[data[i] & 0x0F];
        }
        return new String(out);
    }

    public static String toHex(byte[] data) {
        return toHexString(data);
    }

    /**
     * A MAC as the cloud and the LAN packets write it: 12 hex digits, no colons.
     */
    public static String formatMac(byte[] mac) {
        return toHexString(mac);
    }

    /**
     * A port as two bytes, high byte first.
     */
    public static byte[] toBytes(int port) {
        // Only the low 16 bits count: 18555 is 0x487B and becomes {0x48, 0x7B}, while 65536
        // becomes {0x00, 0x00}.
        return new byte[]{(byte) ((port >> 8) & 0xFF), (byte) (port & 0xFF)};
    }

    public static int nextId() {
        // Ids start at 1, and each call gets a new one, from any thread.
        return ids.incrementAndGet();
    }

    public static String getUniqueId() {
        return String.valueOf(nextId());
    }

    public static String nameSuffix() {
        return getUniqueId();
    }
}
