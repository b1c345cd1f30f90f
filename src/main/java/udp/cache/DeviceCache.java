/*
 * Holds process-wide static device registries. The keepalive check reads, refreshes and prunes the
 * devices map, and looks entries up by upper-cased MAC.
 */
package udp.cache;

import com.calsalio.udp.wifi.model.UdpDeviceDataBean;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * @Describle 设备缓存
 *
 */

public class DeviceCache {
    public static ConcurrentHashMap<String,UdpDeviceDataBean> pendingDevices = new ConcurrentHashMap<String, UdpDeviceDataBean>();
    public static ConcurrentHashMap<String, UdpDeviceDataBean> localDevices = new ConcurrentHashMap<String, UdpDeviceDataBean>();
    // 保活检查使用的设备集合，key为大写mac
    public static ConcurrentHashMap<String, UdpDeviceDataBean> devices = new ConcurrentHashMap<String, UdpDeviceDataBean>();
    /**
     * Unlike the maps, these are plain HashSets with no concurrent-access guarantees of their own.
     */
    public static Set<String> fixedAddresses = new HashSet<String>();
    public static Set<String> ignoredAddresses = new HashSet<String>();
}
