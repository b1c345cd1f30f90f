/*
 * Joins a Wi-Fi network by building a new WifiConfiguration from an SSID, a password and a cipher
 * kind, then handing it to the WifiManager fetched in the constructor. connectWifi turns Wi-Fi on
 * if needed, waits while the radio is still enabling, builds the settings for the chosen cipher
 * kind, and removes any saved network with the same quoted SSID before adding the new one. To
 * connect, it first tries a connect method found by reflection and uses enableNetwork only when
 * that attempt fails. Outcomes go only to console output, since connectWifi returns nothing and
 * blocks its caller while it waits.
 */
package com.calsalio.bind.logic.api.bind.modules.ap.utils;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;

import java.lang.reflect.Method;
import java.util.List;

/**
 * 功能：Wifi连接管理 <br/>
 * <p>
 */
public class WifiAutoConnectManager {

    /**
     * Assigned once in the constructor and used by both methods below.
     */
    public WifiManager wifiManager;

    public WifiAutoConnectManager(Context context) {
        //获取wifi服务
        wifiManager = (WifiManager) context.getSystemService(context.WIFI_SERVICE);

    }

    /**
     * INVALID, or a null argument, makes connectWifi return before any saved network is touched.
     */
    public enum WifiCipherType {
        WIFICIPHER_WEP, WIFICIPHER_WPA, WIFICIPHER_NOPASS, WIFICIPHER_INVALID
    }

    //提供一个外部接口，传入要连接的无线网
    public void connectWifi(String ssid, String password, WifiCipherType Type) {
        boolean bRet = false;
        // The result of setWifiEnabled is only logged, so a refusal does not stop the steps that
        // follow.
        if (!wifiManager.isWifiEnabled()) {
            bRet = wifiManager.setWifiEnabled(true);
            System.out.println("openWifi  bRet: " + bRet);
        }
        //wifi开启中
        while (wifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLING) {
            try {
                Thread.sleep(100);
                System.out.println("==uu==wifi已经打开");
            } catch (InterruptedException ie) {

            }
        }
        WifiConfiguration wifiConfig = new WifiConfiguration();
        // Empties every bitset so that only the bits set in the chosen branch below apply.
        wifiConfig.allowedAuthAlgorithms.clear();
        wifiConfig.allowedGroupCiphers.clear();
        wifiConfig.allowedKeyManagement.clear();
        wifiConfig.allowedPairwiseCiphers.clear();
        wifiConfig.allowedProtocols.clear();
        // The platform expects a quoted SSID, so MyNet is stored as "MyNet" with its quotes; the
        // search below compares against the same form.
        wifiConfig.SSID = "\"" + ssid + "\"";
        if (Type == WifiCipherType.WIFICIPHER_NOPASS) {
            // Each branch sets hiddenSSID, which asks the platform to probe for the network even
            // when it does not broadcast its name.
            wifiConfig.hiddenSSID = true;
            wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            System.out.println("==uu== 无密配置");
        } else if (Type == WifiCipherType.WIFICIPHER_WEP) {
            // A quoted WEP key is taken as a text key, placed in slot 0, and selected by
            // wepTxKeyIndex below.
            wifiConfig.wepKeys[0] = "\"" + password + "\"";
            wifiConfig.hiddenSSID = true;
            wifiConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
            wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
            wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
            wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
            wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
            wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            wifiConfig.wepTxKeyIndex = 0;
        } else if (Type == WifiCipherType.WIFICIPHER_WPA) {
            // A quoted pre-shared key is read as a passphrase, not as a hex key.
            wifiConfig.preSharedKey = "\"" + password + "\"";
            wifiConfig.hiddenSSID = true;
            wifiConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
            wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
            wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
            wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
            wifiConfig.status = WifiConfiguration.Status.ENABLED;
        } else {
            // A null config makes the next check return early.
            wifiConfig = null;
        }
        System.out.println("==uu==wifiConfig： " + wifiConfig);
        if (wifiConfig == null) {
            return;
        }

        // getConfiguredNetworks may return null, and in that case no old entry is removed.
        List<WifiConfiguration> wifiConfigList = wifiManager.getConfiguredNetworks();
        WifiConfiguration wifiConfig2 = null;
        if(wifiConfigList != null) {
            for (WifiConfiguration wifi : wifiConfigList) {
                if (wifi.SSID.equals("\"" + ssid + "\"")) {
                    wifiConfig2 = wifi;
                    // Only the first saved entry with a matching SSID is found and removed.
                    break;
                }
            }
        }
        if (wifiConfig2 != null) {
            System.out.println("==uu==配置过ssid");
            // Drops the old entry so its stale settings cannot linger beside the new one. The
            // return value is not checked.
            wifiManager.removeNetwork(wifiConfig2.networkId);
        }
        // addNetwork returns -1 on failure, and then no connect is attempted.
        int netID = wifiManager.addNetwork(wifiConfig);
        System.out.println("==uu==netID： " + netID);
        boolean enabled = netID != -1;
        if(enabled){
            enabled = connectWifiByReflectMethod(netID);
            if(!enabled){
                System.out.println("==uu==connect wifi by enableNetwork method");
                // With true as the second argument, enableNetwork also disables the other saved
                // networks so that the device moves to this one.
                enabled = wifiManager.enableNetwork(netID, true);
                if(enabled){
                    System.out.println("==uu==成功连接热点");
                }
            }
        }
    }

    /**
     * 通过反射调用连接指定网络
     */

    private boolean connectWifiByReflectMethod(int netId) {
        // Returns true only when the reflective call throws nothing. That does not confirm that
        // the link came up.
        boolean result = false;
        System.out.println("==uu==connectWifiByReflectMethod road 1");
        Method connectMethod = null;
        // getDeclaredMethods lists only the methods declared on the runtime class itself, not
        // inherited ones.
        Method[] methods = wifiManager.getClass().getDeclaredMethods();
        // If several methods match, the last one in the array wins.
        for (Method methodItem : methods) {
            //2.1 找到connect的方法
            if ("connect".equalsIgnoreCase(methodItem.getName())) {
                Class[] types = methodItem.getParameterTypes();
                if (types != null && types.length > 0) {
                    //2.2 确定第一个参数为int
                    if ("int".equalsIgnoreCase(types[0].getName())) {
                        connectMethod = methodItem;
                    }
                }
            }
        }

        if (connectMethod != null) {
            try {
                // Passes null as a second argument. A method with a different parameter count
                // makes invoke throw, and the catch below then returns false.
                connectMethod.invoke(wifiManager, netId, null);
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
                result = false;
                System.out.println("==uu== connectWifiByReflectMethod Android " + Build.VERSION.SDK_INT + " error!");
            }
        }
        return result;
    }
}
