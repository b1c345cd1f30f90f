/*
 * Holds shared state for a UDP broadcast sender (credentials, timing settings, destination, socket
 * and sent keys) with helpers for filler payloads and sends to port 49999.
 */
package smartlink.broadcast;

import android.content.Context;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.HashSet;
import java.util.Set;

public abstract class BroadcastSenderBase {

    private static final int UDP_PORT = 49999;

    public boolean running;
    public String ssid;
    public String password;

    public int sendIntervalMs = 200;
    public int repeatCount = 10;
    public int packetLength = 76;
    public int headerRepeat = 5;
    public int pauseMs = 50;
    public int syncIntervalMs = 100;
    public int timeoutMs = 500;


    public String broadcastHost;
    public InetAddress broadcastAddress;
    public Set<String> sentKeys = new HashSet<>();
    public DatagramSocket socket;

    public BroadcastSenderBase(Context context) {
        running = false;
    }

    // 构造填充字节 0x05
    public final byte[] createPayload(int length) {
        // Every byte is 0x05; length 0 gives an empty array and a negative length throws.
        byte[] payload = new byte[length];
        for (int i = 0; i < length; i++) {
            payload[i] = 0x05;
        }
        return payload;
    }

    // 发送 UDP 报文
    public final void sendPacket(byte[] data) {
        // socket and broadcastAddress must be set first, as HfV3SmartLinker.startConfig does; an
        // IOException is printed and that packet dropped.
        DatagramPacket packet = new DatagramPacket(data, data.length, broadcastAddress, UDP_PORT);
        try {
            socket.send(packet);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
