/*
 * Discovers devices with Android's NsdManager. startDiscovery takes a reference-counted multicast
 * lock and then browses. Each found service is resolved, and if it carries a lan_deviceid
 * attribute, a host address and a name, it becomes a DeviceInfo passed to listener. The
 * discovering flag blocks overlapping starts; it is cleared by stopDiscovery or by a failed start,
 * and both release the lock.
 */
package app.device.discovery;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;


import httpapi.request.DeviceInfo;

public class NsdDeviceClient extends BaseDeviceClient {
    public boolean discovering = false;
    /**
     * Only found-service and start-failure events act; resolve failures, losses and stop events
     * are ignored.
     */
    public NsdManager.DiscoveryListener discoveryListener = new NsdManager.DiscoveryListener() {
        @Override
        public void onDiscoveryStarted(String serviceType) {
        }

        @Override
        public void onDiscoveryStopped(String serviceType) {
        }

        @Override
        public void onServiceFound(NsdServiceInfo nsdServiceInfo) {
            if (NsdDeviceClient.this.nsdManager != null) {
                NsdDeviceClient.this.nsdManager.resolveService(nsdServiceInfo, new NsdManager.ResolveListener() {
                    @Override
                    public void onResolveFailed(NsdServiceInfo nsdServiceInfo, int errorCode) {
                    }

                    @Override
                    public void onServiceResolved(NsdServiceInfo nsdServiceInfo) {
                        // listener is read when resolution finishes, so results still pending
                        // after a stop and a restart go to the new listener.
                        if (NsdDeviceClient.this.listener != null) {
                            DeviceInfo deviceInfo = new DeviceInfo();
                            // A missing attribute leaves deviceId null, which the isEmpty check
                            // below rejects.
                            byte[] rawDeviceId = nsdServiceInfo.getAttributes().get("lan_deviceid");
                            String deviceId = rawDeviceId == null ? null : new String(rawDeviceId);
                            String hostAddress = nsdServiceInfo.getHost().getHostAddress();
                            String serviceName = nsdServiceInfo.getServiceName();
                            int port = nsdServiceInfo.getPort();
                            // Services missing any of these values are dropped silently. The port
                            // is not checked.
                            if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(hostAddress) || TextUtils.isEmpty(serviceName)) {
                                return;
                            }
                            deviceInfo.setDeviceId(deviceId);
                            deviceInfo.setHost(hostAddress);
                            deviceInfo.setPort(port);
                            deviceInfo.setServiceFullName(serviceName);
                            NsdDeviceClient.this.listener.onDeviceFound(deviceInfo);
                        }
                    }
                });
            }
        }

        @Override
        public void onServiceLost(NsdServiceInfo nsdServiceInfo) {
        }

        @Override
        public void onStartDiscoveryFailed(String serviceType, int errorCode) {
            // Clearing the flag lets a later startDiscovery try again.
            NsdDeviceClient.this.discovering = false;
            NsdDeviceClient.this.releaseMulticastLock();
        }

        @Override
        public void onStopDiscoveryFailed(String serviceType, int errorCode) {
        }
    };
    public DeviceFoundListener listener;
    public NsdManager nsdManager;
    private WifiManager.MulticastLock multicastLock;

    public NsdDeviceClient(Context context, String str) {
        super(context, str);
    }

    @Override
    public void startDiscovery(DeviceFoundListener deviceFoundListener, int mode, Context context, String param) {
        // A call made while discovering is ignored, including the new listener it brings.
        if (!this.discovering) {
            this.discovering = true;
            this.listener = deviceFoundListener;
            WifiManager.MulticastLock createMulticastLock = ((WifiManager) context.getSystemService("wifi")).createMulticastLock("CommunicationInterface");
            // With reference counting, every acquire needs a matching release. Dropping the field
            // in releaseMulticastLock means this lock is released at most once.
            createMulticastLock.setReferenceCounted(true);
            createMulticastLock.acquire();
            this.multicastLock = createMulticastLock;
            this.nsdManager = (NsdManager) context.getSystemService("servicediscovery");
            // Protocol 1 is NsdManager.PROTOCOL_DNS_SD.
            this.nsdManager.discoverServices("_panalocalhttp._tcp", 1, this.discoveryListener);
        }
    }

    @Override
    public void stopDiscovery() {
        if (this.discovering) {
            NsdManager nsdManager = this.nsdManager;
            if (nsdManager != null) {
                nsdManager.stopServiceDiscovery(this.discoveryListener);
            }
            this.discovering = false;
            releaseMulticastLock();
        }
    }

    private void releaseMulticastLock() {
        // The isHeld check avoids releasing a reference-counted lock that is not held, which
        // Android rejects with an exception.
        if (this.multicastLock != null && this.multicastLock.isHeld()) {
            this.multicastLock.release();
        }
        this.multicastLock = null;
    }
}
