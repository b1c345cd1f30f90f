package app.bind.device.multicast;

import app.bind.device.multicast.callback.SendStatusCallback;

import util.bytes.ByteArrays;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Random;

public class MulticastSender {

    /**
     * Shared sender, created lazily by MulticastManager and read by SendLoop through
     * MulticastManager.sender.
     */
    public static MulticastSender instance;
    public static String currentAddress;
    /**
     * Default 65-byte zero buffers; SendLoop replaces all three arrays before each round, and
     * their lengths are written into the encoded block as single bytes.
     */
    public byte[] passwordBytes = new byte[65];
    public byte[] ssidBytes = new byte[65];
    public byte[] extraBytes = new byte[65];

    public SendStatusCallback callback;

    /**
     * Set true by SendLoop to end SendTask's loop after the pass in progress; reset to false by
     * the constructor and at the start of SendTask.run.
     */
    public static boolean stopped;
    /** Interface the config packets leave by (the phone's Wi-Fi); runs and tests set their own, e.g. "lo". */
    public static String interfaceName = "wlan0";
    public int sentCount = 0;

    public MulticastSender() {
        stopped = false;
    }

    /**
     * Picks a destination port in 10000..65535: nextInt(65536) yields 0..65535, and any draw below
     * 10000, e.g. 4321, is replaced by 65523.
     */
    public static int randomPort() {
        Random random = new Random();
        int port = random.nextInt(65536);
        if (port < 10000) {
            port = 65523;
        }
        return port;
    }

    public static void sendPacket(DatagramPacket datagramPacket, String ipAddress) throws IOException {
        // Each call binds a new socket to local port 54064 and closes it after a single send, so
        // no socket is kept between packets.
        MulticastSocket multicastSocket = new MulticastSocket(54064);
        multicastSocket.setReuseAddress(true);
        Enumeration enumeration = null;
        try {
            enumeration = NetworkInterface.getNetworkInterfaces();
        } catch (SocketException e) {
            e.printStackTrace();
        }
        NetworkInterface networkInterface = null;
        StringBuilder sb = new StringBuilder();
        while (enumeration.hasMoreElements()) {
            NetworkInterface candidate = (NetworkInterface) enumeration.nextElement();
            sb.append(candidate.getName()).append(" ");
            // Only the interface named interfaceName is chosen; the scan stops at the first match.
            if (candidate.getName().equals(interfaceName)) {
                networkInterface = candidate;
                break;
            }
        }
        multicastSocket.setNetworkInterface(networkInterface);
        multicastSocket.send(datagramPacket);
        int length = datagramPacket.getData().length;
        byte[] data = datagramPacket.getData();
        StringBuilder hexString = new StringBuilder();
        // Logs the sent bytes as space-separated two-digit hex: each byte is masked to 0..255 and
        // zero-padded, so -1 prints as FF and 10 as 0A.
        for (int i = 0; i < data.length; i++) {
            String hex = Integer.toHexString(data[i] & 255);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            hexString.append(hex).append(" ");
        }
        System.out.println("############### " + datagramPacket.getAddress().getHostAddress() + " 长度:" + length + " 内容:" + hexString.toString().toUpperCase());
        multicastSocket.close();
    }

    public final void broadcastConfig() throws IOException, InterruptedException {
        // Only the first 16 bytes of this string, "abcdefghijklmnop", form the preamble payload.
        byte[] bytes = "abcdefghijklmnopqrstuvw".getBytes();
        // Guarantees at least one extra byte: an empty array becomes a single zero byte before the
        // extra length is encoded.
        if (extraBytes.length == 0) {
            extraBytes = new byte[1];
            extraBytes[0] = 0x0;
        }
        int position = 0;
        // The block starts with the password length and the SSID length as single bytes, then the
        // password and the SSID; the default 65-byte buffers give 2 + 65 + 65 = 132 bytes.
        byte[] sourceData = ByteArrays.concat(new byte[]{(byte) this.passwordBytes.length, (byte) this.ssidBytes.length}, ByteArrays.concat(this.passwordBytes, this.ssidBytes));

        int sentCount = 5;
        while (position < sentCount) {
            InetSocketAddress address = new InetSocketAddress(InetAddress.getByName("239.18.0.0"), randomPort());
            DatagramPacket packet = new DatagramPacket(bytes, 16, address);
            sendPacket(packet, "239.18.0.0");
            Thread.sleep(10);
            position++;
            sentCount = 5;
        }

        if (extraBytes.length == 0) {
            int half = 0;
            while (half < sourceData.length) {
                if (half + 1 < sourceData.length) {
                    StringBuilder append = new StringBuilder("");
                    append.append("239.20.");
                    append.append(sourceData[half] & 255);
                    append.append(".");
                    append.append(sourceData[half + 1] & 255);
                    currentAddress = append.toString();
                } else {
                    StringBuilder append = new StringBuilder("");
                    append.append("239.20.");
                    append.append(sourceData[half] & 255);
                    append.append(".");
                    append.append(0);
                    currentAddress = append.toString();
                }
                InetSocketAddress sendSsidAddress = new InetSocketAddress(InetAddress.getByName(currentAddress), randomPort());
                byte[] sendSsidBytes = new byte[((half / 2) + 20) - 4];
                sendPacket(new DatagramPacket(sendSsidBytes, sendSsidBytes.length, sendSsidAddress), currentAddress);
                Thread.sleep(10);
                half += 2;
            }
        } else {
            byte[] dealDataBytes;
            // Pads the block to an even length and adds the extra-data length: an even 132-byte
            // block gets [65, 0] for 134 bytes, while an odd one, e.g. 2 + 3 + 4 = 9 bytes for a
            // 3-byte password and 4-byte SSID, gets [0, len, 0] for 12. The extra bytes follow, so
            // the default buffers give 134 + 65 = 199 bytes.
            if (sourceData.length % 2 == 0) {
                if (extraBytes.length == 0) {
                    dealDataBytes = ByteArrays.concat(sourceData, new byte[]{(byte) this.extraBytes.length, 0, 0});
                } else {
                    dealDataBytes = ByteArrays.concat(sourceData, new byte[]{(byte) this.extraBytes.length, 0});
                }
            } else {
                dealDataBytes = ByteArrays.concat(sourceData, new byte[]{0, (byte) this.extraBytes.length, 0});
            }
            byte[] newExtraBytes = ByteArrays.concat(dealDataBytes, this.extraBytes);
            Integer startDelaySeconds = MulticastTimings.startDelaySeconds;
            // Computes an 8-bit checksum over the whole block: each byte is XORed into checksum,
            // then eight right shifts follow, XORing in 142 whenever the bit shifted out was 1;
            // starting from 0, the value never exceeds 255.
            int checksum = 0;
            for (byte b : newExtraBytes) {
                checksum = checksum ^ (b & 255);
                for (int i2 = 0; i2 < 8; i2++) {
                    int b2 = checksum;
                    checksum = checksum >> 1;
                    if ((b2 & 1) != 0) {
                        checksum = checksum ^ 142;
                    }
                }
            }
            int extraBytesCheckSum = checksum;
            byte extraBytesCheckSum2 = (byte) (extraBytesCheckSum & 255);
            // The checksum and the block length form a 239.19.x.y address, e.g.
            // 239.19.<checksum>.199 for the default buffers.
            String extraIpAddress = "239.19." + ((extraBytesCheckSum2) & 255) + "." + newExtraBytes.length;
            new InetSocketAddress(InetAddress.getByName(extraIpAddress), randomPort());
            Integer startDelaySeconds2 = MulticastTimings.startDelaySeconds;
            // Sends one packet per byte pair, the pair becoming the last two octets of a
            // 239.20.x.y group, with 0 as the second octet for a trailing odd byte. The
            // zero-filled payload is 16 + position2 / 2 bytes long, so pair 0 sends 16 bytes and
            // pair 1 sends 17, letting the length carry the pair's index; the 199-byte default
            // ends with byte 198 at 239.20.<byte>.0 in a 115-byte packet.
            for (int position2 = 0; position2 < newExtraBytes.length; position2 += 2) {
                int i4 = position2 + 1;
                if (i4 < newExtraBytes.length) {
                    StringBuilder append = new StringBuilder("");
                    append.append("239.20.");
                    append.append(newExtraBytes[position2] & 255);
                    append.append(".");
                    append.append(newExtraBytes[i4] & 255);
                    currentAddress = append.toString();
                } else {
                    StringBuilder append = new StringBuilder("");
                    append.append("239.20.");
                    append.append(newExtraBytes[position2] & 255);
                    append.append(".");
                    append.append(0);
                    currentAddress = append.toString();
                }
                InetSocketAddress detailSsidAddress = new InetSocketAddress(InetAddress.getByName(currentAddress), randomPort());
                Integer startDelaySeconds3 = MulticastTimings.startDelaySeconds;
                byte[] detailSsidBytesSource = new byte[((20 + (position2 / 2)) + 1) - 5];
                sendPacket(new DatagramPacket(detailSsidBytesSource, detailSsidBytesSource.length, detailSsidAddress), currentAddress);
                Thread.sleep(10);
            }
        }
    }
}
