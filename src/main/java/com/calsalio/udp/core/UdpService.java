/*
 * Opens one UDP socket, runs a background thread that wraps each received datagram in a
 * PacketModel and passes it to the dispatcher, and sends byte frames to a device on devicePort.
 * init must run before send, because send does nothing while the socket is null. close ends both
 * sending and the receive loop, and a later init opens a new socket and thread. The static ports
 * are read when init and send run, so they must be set before those calls.
 */
package com.calsalio.udp.core;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.calsalio.udp.wifi.model.PacketModel;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Arrays;

import common.ContextHolder;
import udp.listener.PacketDispatcher;

/**
 * The LAN UDP channel of the bind flow: one socket that receives device packets and hands each to
 * PacketDispatcher, and sends config frames to devices. The device frame layout and the ports are
 * not in this tree: localPort and devicePort are settings that runs and tests give, and decoding
 * a datagram into its device (PacketModel.setDeviceInfo) is left to a decoder this tree lacks.
 */
public class UdpService extends Service {
    public static UdpService instance;
    /** Port the socket binds to (0: any free port). */
    public static int localPort = 0;
    /** Port the devices listen on. */
    public static int devicePort = 0;

    public DatagramSocket socket;
    public Thread receiveThread;
    public PacketDispatcher dispatcher = new PacketDispatcher();

    public static UdpService getInstance() {
        if (instance == null) {
            synchronized (UdpService.class) {
                if (instance == null) {
                    instance = new UdpService();
                }
            }
        }
        return instance;
    }

    public String getAction() {
        return "android.intent.action.UdpService";
    }

    /**
     * Opens the socket once and starts the receive loop.
     */
    public synchronized void init(Context context) throws IOException {
        // The context is stored on every call, even when the socket is already open and the method
        // returns at once.
        ContextHolder.getInstance().context = context;
        if (socket != null && !socket.isClosed()) {
            return;
        }
        socket = new DatagramSocket(localPort);
        receiveThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // One buffer is reused for every datagram, and a datagram longer than 2048 bytes
                // is cut to that length.
                byte[] buffer = new byte[2048];
                while (socket != null && !socket.isClosed()) {
                    try {
                        DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                        socket.receive(packet);
                        // copyOf takes exactly the received bytes, so the next receive into the
                        // shared buffer cannot change data that a listener still holds.
                        dispatcher.dispatchPacket(new PacketModel(packet.getAddress().getHostAddress(), packet.getPort(),
                                Arrays.copyOf(packet.getData(), packet.getLength())));
                    } catch (IOException e) {
                        // close() makes the blocked receive throw, which ends the thread, and any
                        // other read error also ends it with no restart.
                        break;
                    }
                }
            }
        }, "UdpService-receive");
        receiveThread.start();
    }

    public void send(String ip, byte[] data) {
        if (socket == null || data == null) {
            return;
        }
        try {
            // The ip text is resolved on each send, and a failure to resolve or send is only
            // printed, so callers are not told of it.
            socket.send(new DatagramPacket(data, data.length, InetAddress.getByName(ip), devicePort));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public synchronized void close() {
        if (socket != null) {
            socket.close();
            // Setting the socket to null lets init open a fresh one and makes send return early.
            socket = null;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
