/*
 * Works only through its WifiHelper and that helper's WifiManager and holds no state of its own.
 * It saves a scanned network, disables every saved network before dropping the current link, or
 * joins a saved one by id.
 */
package app.sdk.bind.core.module.mode.ap.connect;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;

import java.util.List;

/**
 * Joins an open hotspot found in a scan.
 */
public class WifiNetworkManager {
    public final WifiHelper helper;

    public WifiNetworkManager(WifiHelper helper) {
        this.helper = helper;
    }

    /**
     * Saves the scanned network of this SSID; returns its id, or -1 when it is not in the scan.
     */
    public int findNetwork(List<ScanResult> scanResults, String ssid, String password) {
        // Delegates to WifiHelper.addNetwork, so the SSID is matched against the unquoted scan
        // names and saved with the security type the scan reports.
        int id = helper.addNetwork(scanResults, ssid, password);
        return id;
    }

    /**
     * Leaves the current network and keeps the saved ones from joining on their own.
     */
    public void disconnectAll() {
        List<WifiConfiguration> configs = helper.wifiManager.getConfiguredNetworks();
        if (configs != null) {
            for (WifiConfiguration config : configs) {
                helper.wifiManager.disableNetwork(config.networkId);
            }
        }
        // Comes after the loop, so no saved network is still enabled when the link drops.
        helper.wifiManager.disconnect();
    }

    public void connectNetwork(int networkId) {
        helper.enableNetwork(networkId);
    }
}
