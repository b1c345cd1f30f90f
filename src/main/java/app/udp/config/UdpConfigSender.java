/*
 * Holds a running flag and a socket for UDP smart config. startConfig always throws a
 * SocketException whatever its arguments, and it reads none of context, password or ssid.
 */
package app.udp.config;

import android.content.Context;

import java.net.DatagramSocket;
import java.net.SocketException;

/**
 * Sender of the UDP "smart config" (modules 11, 24, 29). The frames it sends are not in this tree
 * and no caller shows them, so starting it fails with that reason; stopping closes the socket.
 */
public class UdpConfigSender {
    public volatile boolean running;
    public DatagramSocket socket;

    public void startConfig(Context context, String password, String ssid) throws SocketException {
        throw new SocketException("UDP smart config: the frame format is not available");
    }
}
