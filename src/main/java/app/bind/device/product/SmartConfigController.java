/*
 * Bridges SsidCallback events to the shared UdpConfigSender in ConfigSenderHolder: SSID and
 * password updates are stored, startConfig hands them to that sender, and stopConfig halts it.
 */
package app.bind.device.product;

import android.content.Context;

import app.bind.module.callback.SsidCallback;
import app.udp.config.UdpConfigSender;
import app.udp.config.manager.holder.ConfigSenderHolder;

import java.net.DatagramSocket;
import java.net.SocketException;

public class SmartConfigController implements SsidCallback {

    public Context context;
    public String ssid;
    public String password;

    public SmartConfigController(Context context) {
        this.context = context;
    }

    @Override
    public void onSsidChanged(String ssid) {
        this.ssid = ssid;
    }

    @Override
    public void onPassChanged(String password) {
        this.password = password;
    }

    @Override
    public void startConfig() throws SocketException {
        // Passes the application context, then the password, then the SSID; either value is null
        // if its change callback has not run yet.
        ConfigSenderHolder.sender.startConfig(context.getApplicationContext(), password, ssid);
    }

    @Override
    public void stopConfig() {
        UdpConfigSender sender = ConfigSenderHolder.sender;
        sender.running = false;
        DatagramSocket socket = sender.socket;
        // Setting the socket field to null after closing makes a second stopConfig skip this
        // block.
        if (socket != null) {
            socket.close();
            sender.socket.disconnect();
            sender.socket = null;
        }
    }
}
