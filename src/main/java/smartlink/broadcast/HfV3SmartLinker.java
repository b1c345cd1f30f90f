/*
 * Drives a UDP broadcast configuration. SSID and password arrive through the callbacks and are
 * mirrored into the broadcaster. startConfig works out the subnet broadcast address, opens a
 * broadcast socket on port 49999 and runs SnifferSendTask on its own thread. stopConfig clears
 * running and closes the socket, so each start must be paired with a stop.
 */
package smartlink.broadcast;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import app.bind.module.callback.SsidCallback;

import com.calsalio.basic.AppDelegate;
import com.calsalio.log.Logc;

import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * 汉枫 v3
 */
public class HfV3SmartLinker implements SsidCallback {
    public String ssid;
    public String password;
    public EasyLinkBroadcaster broadcaster = null;

    public HfV3SmartLinker(Context context) {
        broadcaster = new EasyLinkBroadcaster(context);
    }

    @Override
    public void onSsidChanged(String ssid) {
        this.ssid = ssid;
        if (broadcaster != null) broadcaster.ssid = ssid;

    }

    @Override
    public void onPassChanged(String password) {
        this.password = password;
        if (broadcaster != null)
            broadcaster.password = password;
    }

    @Override
    public void startConfig() throws Exception {
        // Both checks throw to the caller, so nothing is opened or started when either fails.
        if (broadcaster == null)
            throw new Exception("hanfeng v3 module init failed.");
        if (password == null)
            throw new Exception("WiFi's password is null");
        Logc.HetLogRecordTag tag = Logc.HetLogRecordTag.INFO_WIFI;
        Logc.i("uu## WiFiHanfengV3Impl.startConfig ssid=" + ssid);

        String pass = broadcaster.password;
        Log.e("HFdebug", "[" + broadcaster.ssid + "]<=====>[***] socket.port:" + 49999);
        broadcaster.password = pass;

        // 由 DHCP 信息计算子网广播地址，失败时使用全网广播
        DhcpInfo dhcpInfo = ((WifiManager) AppDelegate.getAppContext().getSystemService("wifi")).getDhcpInfo();
        String hostAddress;
        if (dhcpInfo != null) {
            int ipAddress = dhcpInfo.ipAddress;
            int netmask = dhcpInfo.netmask;
            int broadcast = ~netmask | ipAddress & netmask;
            byte[] quads = new byte[4];
            for (int i = 0; i < 4; i++) {
                // Takes the lowest byte first, matching that storage order.
                quads[i] = (byte) (broadcast >> i * 8 & 0xff);
            }
            try {
                hostAddress = InetAddress.getByAddress(quads).getHostAddress();
            } catch (Exception e) {
                // Without DHCP data or on a failed conversion, sending falls back to the all-ones
                // broadcast address.
                hostAddress = "255.255.255.255";
            }
        } else {
            hostAddress = "255.255.255.255";
        }
        broadcaster.broadcastHost = hostAddress;
        // Binding throws if port 49999 is still in use, as after a second start without
        // stopConfig; the exception leaves startConfig before running is set.
        broadcaster.socket = new DatagramSocket(49999);
        broadcaster.socket.setBroadcast(true);
        broadcaster.broadcastAddress = InetAddress.getByName(broadcaster.broadcastHost);

        Log.e("HFdebug", "start");
        broadcaster.running = true;
        // Keys from an earlier run are cleared before the new thread starts.
        broadcaster.sentKeys.clear();
        new Thread(new SnifferSendTask(broadcaster), "SnifferSmartLinker.v3").start();
    }

    @Override
    public void stopConfig() {
        if (broadcaster != null) {
            // The socket stays referenced but closed; the next startConfig opens a new one.
            broadcaster.running = false;
            if (broadcaster.socket != null) {
                broadcaster.socket.close();
            }
            Log.i("HFdebug", "停止扫描...");
        }
    }

}
