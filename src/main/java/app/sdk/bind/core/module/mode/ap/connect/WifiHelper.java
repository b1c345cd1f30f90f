/*
 * Wraps one WifiManager for the AP-mode bind and creates a WifiNetworkManager that calls back into
 * this helper. A network is first saved with addNetwork or addOpenNetwork, which return the
 * platform's network id or -1. It is then joined with enableNetwork, and getNetworkId finds one
 * that is already saved. Null lists from the platform become an empty list or -1 here.
 */
package app.sdk.bind.core.module.mode.ap.connect;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Wi-Fi calls of the AP-mode bind: scans, saved networks, joining a hotspot or the router.
 */
public class WifiHelper {
    public WifiManager wifiManager;
    public WifiNetworkManager networkManager;

    public WifiHelper(Context context) {
        // The application context is used so the helper holds no reference to a short-lived
        // activity.
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Created after wifiManager is set, since the network manager reaches it through this
        // helper.
        networkManager = new WifiNetworkManager(this);
    }

    public void enable() {
        // Only asks when Wi-Fi reports off, so calling this while it is on does nothing.
        if (!wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(true);
        }
    }

    public void disconnect() {
        wifiManager.disconnect();
    }

    /**
     * Id of the saved network with this (quoted) SSID, or -1.
     */
    public int getNetworkId(String quotedSsid) {
        List<WifiConfiguration> configs = wifiManager.getConfiguredNetworks();
        if (configs != null) {
            for (WifiConfiguration config : configs) {
                // Saved configurations keep their SSID in double quotes, so to match a network
                // named Home the caller must pass "Home" with the quotes included.
                if (quotedSsid.equals(config.SSID)) {
                    return config.networkId;
                }
            }
        }
        return -1;
    }

    /**
     * Saves an open network for this SSID; returns its id or -1.
     */
    public int addOpenNetwork(String ssid, String password) {
        WifiConfiguration config = new WifiConfiguration();
        // Quoted because the platform treats an unquoted SSID as hex digits.
        config.SSID = "\"" + ssid + "\"";
        config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        return wifiManager.addNetwork(config);
    }

    public boolean enableNetwork(int networkId) {
        // Passing true asks the platform to disable the other saved networks for this attempt, and
        // reconnect then starts the join. The return value says only whether enabling was
        // accepted, not whether the join succeeded.
        boolean enabled = wifiManager.enableNetwork(networkId, true);
        wifiManager.reconnect();
        return enabled;
    }

    /**
     * Saves the network of this SSID as the scan shows it (WEP, WPA/WPA2 or open), with the
     * password; returns its id or -1 when the SSID is not in the scan.
     */
    public int addNetwork(List<ScanResult> scanResults, String ssid, String password) {
        ScanResult found = null;
        if (scanResults != null) {
            for (ScanResult result : scanResults) {
                // The first scan entry with an exactly equal SSID wins and null entries are
                // skipped; scan SSIDs carry no quotes, unlike saved configurations.
                if (result != null && ssid.equals(result.SSID)) {
                    found = result;
                    break;
                }
            }
        }
        if (found == null) {
            return -1;
        }
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + ssid + "\"";
        // Matched in upper case, so a value like [wpa2-psk-ccmp] still contains WPA and selects
        // the pre-shared key branch.
        String capabilities = found.capabilities == null ? "" : found.capabilities.toUpperCase();
        // WEP is tested before WPA, so an entry whose capabilities mention both is saved as WEP.
        if (capabilities.contains("WEP")) {
            config.wepKeys[0] = "\"" + password + "\"";
            config.wepTxKeyIndex = 0;
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else if (capabilities.contains("WPA")) {
            config.preSharedKey = "\"" + password + "\"";
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        } else {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        }
        return wifiManager.addNetwork(config);
    }

    public boolean disableNetwork(int networkId) {
        return wifiManager.disableNetwork(networkId);
    }

    public List<ScanResult> getScanResults() {
        List<ScanResult> results = wifiManager.getScanResults();
        // A null platform result becomes a new empty list, so callers can iterate without a null
        // check.
        return results == null ? new ArrayList<ScanResult>() : results;
    }

    public List<ScanResult> getScanList() {
        return getScanResults();
    }

    /**
     * Wi-Fi on before a scan.
     */
    public void prepareScan() {
        enable();
    }
}
