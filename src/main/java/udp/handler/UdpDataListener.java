/*
 * UdpDeviceHandler calls it synchronously from onPacket, after the device has been put in
 * DeviceCache.
 */
package udp.handler;

/**
 * Receives the device (UdpDeviceDataBean) of each packet a UdpDeviceHandler gets.
 */
public interface UdpDataListener {
    void onUdpData(Object data);
}
