/*
 * Drives Wi-Fi for the hotspot bind through WifiHelper and WifiUtils, with the base ApWorker
 * supplying mode, state, paused, lock and the listeners. connect and disconnect both go through
 * join, which finds or adds a network configuration, enables it and polls the current SSID. Every
 * wait is lock.wait, so a caller must hold lock's monitor or Java throws
 * IllegalMonitorStateException.
 */
package app.smart.bind.logic.config.flow.impl.ap.worker;

import android.content.Context;
import android.net.wifi.ScanResult;

import java.util.List;

import app.ap.worker.ApWorker;
import app.sdk.bind.core.module.mode.ap.connect.WifiHelper;
import app.wifi.network.WifiUtils;

/**
 * The AP worker of the device-web-form bind: mode 0 scans and hands each network to scanListener,
 * mode 1 joins the device hotspot (apSsid) and tells connectListener, mode 2 goes back to the
 * router (ssid). Runs on the worker thread, holding the worker's lock.
 */
public class ApWorkerImpl extends ApWorker {
    public String ssid;
    public String password;
    public String apSsid;
    public String apPassword;
    public WifiHelper wifiHelper;

    public ApWorkerImpl(Context context) {
        super(context);
        wifiHelper = new WifiHelper(context);
    }

    @Override
    public void scan() throws InterruptedException {
        wifiHelper.enable();
        wifiHelper.wifiManager.startScan();
        // Waits up to 3 s for scan results, and a notify on lock ends the wait early. mode is
        // checked only after the wait, so a mode change during it drops the results.
        lock.wait(3000);
        List<ScanResult> results = wifiHelper.getScanResults();
        if (scanListener != null && mode == 0) {
            for (ScanResult result : results) {
                if (result != null && result.SSID != null) {
                    scanListener.onWiFiFound(result);
                }
            }
        }
    }

    @Override
    public void connect() throws InterruptedException {
        if (state != null) {
            state.working = true;
        }
        join(apSsid, apPassword);
        // Success is judged by the current SSID, case-insensitively. If the hotspot is not joined
        // within join's 10 polls, nothing is reported here.
        if (apSsid != null && apSsid.equalsIgnoreCase(WifiUtils.getCurrentSsid(context))) {
            paused = true;
            if (connectListener != null) {
                connectListener.onWiFiConnected(apSsid);
            }
        }
    }

    @Override
    public void disconnect() throws InterruptedException {
        join(ssid, password);
        // paused is set even when the router was not rejoined in time.
        paused = true;
    }

    /**
     * Joins the network and waits up to 10 s for it.
     */
    public final void join(String target, String key) throws InterruptedException {
        if (target == null) {
            return;
        }
        if (!target.equalsIgnoreCase(WifiUtils.getCurrentSsid(context))) {
            // Android keeps configured SSIDs in double quotes, so the lookup wraps the name. A
            // result of -1 means there is no saved configuration.
            int networkId = wifiHelper.getNetworkId("\"" + target + "\"");
            if (networkId == -1) {
                // A null or empty key adds an open network; otherwise the scan results go to
                // addNetwork with the key. If adding fails, the -1 skips enabling, but the wait
                // below still runs.
                networkId = key == null || key.isEmpty() ? wifiHelper.addOpenNetwork(target, key)
                        : wifiHelper.addNetwork(wifiHelper.getScanResults(), target, key);
            }
            if (networkId != -1) {
                wifiHelper.enableNetwork(networkId);
            }
        }
        // Polls once a second for at most 10 s. If the target is already current, the loop never
        // waits.
        for (int i = 0; i < 10 && !target.equalsIgnoreCase(WifiUtils.getCurrentSsid(context)); i++) {
            lock.wait(1000);
        }
    }
}
