/*
 * UdpDeviceHandler calls onUdpData with each packet's UdpDeviceDataBean while this module is its
 * bindModule.
 */
package udp.device.listener;

/**
 * A config module that waits for its device's UDP answer on the LAN.
 */
public interface BindModule {
    void onUdpData(Object data);
}
