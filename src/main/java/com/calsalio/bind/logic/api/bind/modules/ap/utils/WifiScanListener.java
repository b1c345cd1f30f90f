/*
 * Turns each Wi-Fi scan hit into a device candidate for a WifiBindTask. It records the result that
 * matches the task's SSID, and when the SSID contains the task's prefix, it reports to the task's
 * bindCallback a clone of the task's product bean carrying that result's name and MAC.
 */
package com.calsalio.bind.logic.api.bind.modules.ap.utils;

import android.net.wifi.ScanResult;
import android.text.TextUtils;

import com.calsalio.bind.logic.api.bind.modules.ap.help.OnWiFiScanListener;
import com.calsalio.bind.logic.bean.device.DeviceProductBean;

import bind.ap.connect.WifiBindTask;

public class WifiScanListener implements OnWiFiScanListener {
    public final WifiBindTask bindTask;

    public WifiScanListener(WifiBindTask wifiBindTask) {
        bindTask = wifiBindTask;
    }

    @Override
    public void onWiFiFound(ScanResult scanResult) {
        // The recording happens before any filter, so the task's scanResult is updated even for an
        // SSID that the prefix check then drops; the match ignores case, and an empty task SSID
        // matches nothing.
        if (!TextUtils.isEmpty(bindTask.ssid) && bindTask.ssid.equalsIgnoreCase(scanResult.SSID)) {
            bindTask.scanResult = scanResult;
        }
        //wifi名字
        String wifiSSID = scanResult.SSID;
        //若wifi名字不包含过滤字符串,则返回
        if (null != bindTask.prefix) {
            // The prefix may appear anywhere in the SSID, not only at its start, and case is
            // ignored; a null prefix lets every SSID through.
            if (!wifiSSID.toUpperCase().contains(bindTask.prefix.toUpperCase())) {
                return;
            }
        }
        // Without a callback or template product there is nothing to report, so the hit is
        // dropped.
        if (bindTask.bindCallback == null) {
            return;
        }
        if (bindTask.productBean == null) {
            return;
        }

        // Each hit gets its own clone, so the setters below change the copy and not the template;
        // type and subtype are neither parsed nor reset here.
        DeviceProductBean product = bindTask.productBean.clone();
        product.setScanResult(scanResult);
        // The colons are stripped from the BSSID, so aa:bb:cc:dd:ee:ff becomes aabbccddeeff, which
        // also serves as the product code.
        String mac = scanResult.BSSID.replaceAll(":", "");
        product.setDeviceMacAddr(mac);
        product.setProductName(scanResult.SSID);
        product.setProductCode(product.getDeviceMacAddr());
        bindTask.bindCallback.onResult(product);
    }

}
