/*
 * Built once at class load: each byte i runs through eight right shifts, XORing in 0x8E whenever
 * the bit shifted out is 1. A checksum then needs one lookup per byte.
 */
package app.device.check.crc;

/**
 * Table for the byte-wise checksum of the BLE config frame: table[i] is the CRC-8 of the byte i,
 * right-shifting with the polynomial 0x8E, the CRC-8 the multicast config (MulticastSender) uses.
 */
public class ChecksumTable {
    public static final byte[] table = new byte[256];

    static {
        for (int i = 0; i < 256; i++) {
            int crc = i;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 1) != 0 ? (crc >> 1) ^ 0x8E : crc >> 1;
            }
            table[i] = (byte) crc;
        }
    }
}
