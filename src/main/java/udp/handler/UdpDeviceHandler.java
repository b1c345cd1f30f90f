/*
 * onPacket drops packets without device info, stamps the device's keepalive with the current time,
 * caches it under its upper-cased MAC, and then calls the listener and the bind module in that
 * order on the same thread. stop takes the handler out of PacketDispatcher's listener list and
 * releases the bind module. send passes straight through to the shared UdpService.
 */
package udp.handler;

import android.content.Context;

import com.calsalio.udp.core.UdpService;
import com.calsalio.udp.wifi.model.PacketModel;
import com.calsalio.udp.wifi.model.UdpDeviceDataBean;

import udp.cache.DeviceCache;
import udp.device.listener.BindModule;
import udp.listener.PacketDispatcher;
import udp.listener.PacketListener;

/**
 * Takes the LAN packets PacketDispatcher hands it, notes each device as heard now (DeviceCache),
 * and passes it to its listener and to the config module waiting for an answer (bindModule);
 * sends to devices through UdpService.
 */
public class UdpDeviceHandler implements PacketListener {
    public final UdpDataListener listener;
    public BindModule bindModule;

    public UdpDeviceHandler(UdpDataListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPacket(PacketModel model) {
        UdpDeviceDataBean device = model.getDeviceInfo();
        if (device == null) {
            return;
        }
        // A device without a MAC is neither stamped nor cached, but it still reaches the listener
        // and the bind module.
        if (device.getDeviceMac() != null) {
            device.setKeepaliveTime(System.currentTimeMillis());
            // Upper-casing the key puts "a1b2..." and "A1B2..." on one entry; a later packet from
            // the same MAC replaces the earlier bean.
            DeviceCache.devices.put(device.getDeviceMac().toUpperCase(), device);
        }
        if (listener != null) {
            listener.onUdpData(device);
        }
        if (bindModule != null) {
            bindModule.onUdpData(device);
        }
    }

    public void send(String ip, byte[] data) {
        UdpService.getInstance().send(ip, data);
    }

    /**
     * Stops taking packets.
     */
    public void stop(Context context) {
        // The removal holds the PacketDispatcher class lock, which any code changing listeners
        // must share.
        synchronized (PacketDispatcher.class) {
            PacketDispatcher.listeners.remove(this);
        }
        // Once this is cleared, any later onPacket call no longer forwards to the config module.
        bindModule = null;
    }
}
