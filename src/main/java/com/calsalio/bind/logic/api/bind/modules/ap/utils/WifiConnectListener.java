/*
 * Links a Wi-Fi connect event to a WifiBindTask: once a network is reported connected, it
 * schedules a ConfigPostTask on the task's handler three seconds later, carrying the SSID given at
 * construction.
 */
package com.calsalio.bind.logic.api.bind.modules.ap.utils;

import com.calsalio.bind.logic.api.bind.modules.ap.help.OnWiFiConnectListener;

import bind.ap.connect.ConfigPostTask;
import bind.ap.connect.WifiBindTask;

public class WifiConnectListener implements OnWiFiConnectListener {
    public final WifiBindTask bindTask;
    public final String ssid;

    public WifiConnectListener(WifiBindTask wifiBindTask, String ssid) {
        bindTask = wifiBindTask;
        this.ssid = ssid;
    }

    /**
     * connectedSSID is not checked, so the post is scheduled whichever network joined.
     */
    @Override
    public void onWiFiConnected(String connectedSSID) {
        //给设备配置wifi
        bindTask.handler.postDelayed(new ConfigPostTask(bindTask, ssid), 3 * 1000);
    }
}
