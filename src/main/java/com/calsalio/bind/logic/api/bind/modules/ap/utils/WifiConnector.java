package com.calsalio.bind.logic.api.bind.modules.ap.utils;

import android.net.wifi.WifiManager;

/**
 * Holds only a cipher-kind enum. The constructor ignores the WifiManager it is given and keeps no
 * state.
 */
public class WifiConnector {
    public WifiConnector(WifiManager wm) {
    }

    public enum WifiCipherType {
        WIFICIPHER_WEP, WIFICIPHER_WPA, WIFICIPHER_NOPASS, WIFICIPHER_INVALID
    }
}
