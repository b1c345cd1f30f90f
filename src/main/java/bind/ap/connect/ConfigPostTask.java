/*
 * Builds the form fields that point the device's repeater at the scanned network and hands them to
 * the connector's postConfig. run derives an encryption code from the scan result's capabilities.
 * It adds cipher and key fields only for the WPA-family codes, and only when the connector holds a
 * non-empty password. It then logs a copy with the key masked and posts the unmasked map.
 */
package bind.ap.connect;

import android.text.TextUtils;

import com.calsalio.log.Logc;

import app.util.MathUtil;

import java.util.LinkedHashMap;
import java.util.Map;

public class ConfigPostTask implements Runnable {
    public final WifiBindTask connector;
    public final String password;
    public ConfigPostTask(WifiBindTask connector, String password) {
        this.connector = connector;
        this.password = password;
    }

    @Override
    public void run() {
        WifiBindTask c = connector;
        // Code mapping: no capabilities, or none matched, gives 0; WEP gives 1; WPA without WPA2
        // gives 2; anything containing WPA2 gives 4. WEP is tested first, so a string naming both
        // WEP and WPA yields 1. For example, "[WPA2-PSK-CCMP][ESS]" contains "WPA", and its WPA2
        // sub-check gives 4.
        int type = 0;
        String capabilities = c.scanResult.capabilities;
        if (capabilities != null) {
            if (capabilities.toUpperCase().contains("WEP")) {
                type = 1;
            } else if (capabilities.toUpperCase().contains("WPA")) {
                if (!capabilities.toUpperCase().contains("WPA2")) {
                    type = 2;
                } else {
                    type = 4;
                }
            } else if (capabilities.toUpperCase().contains("WPA2")) {
                type = 4;
            }
        }
        Map<String, String> update = new LinkedHashMap<>();
        update.put("Setting_value", 4 + "");
        update.put("WifiRepeater_WANAcceesType", 1 + "");
        update.put("WifiRepeater_ssid", c.scanResult.SSID);
        // The connector's password is used here, not this task's field; an empty one forces method
        // 0 whatever type was derived.
        update.put("WifiRepeater_Encryptionmethod", TextUtils.isEmpty(c.password) ? 0 + "" : type + "");

        String pwd = c.password;
        // WEP (1) and open (0) networks never get cipher, format or key fields, even with a
        // password.
        if (type == 2 || type == 4) {
            if (!TextUtils.isEmpty(pwd)) {
                update.put("WifiRepeater_ciphersuite", 2 + "");
                update.put("WifiRepeater_format", 0 + "");
                update.put("WifiRepeater_key", pwd);
            }
        }
        update.put("garbage", "fuck must satisfy 100 bytes,come on baby.hit you,beat you wahahahahah...go fake off........");
        Logc.HetLogRecordTag logTag = Logc.HetLogRecordTag.INFO_WIFI;
        // A separate copy is masked so the posted map keeps the real key; LinkedHashMap keeps the
        // logged order the same as the posted order.
        Map<String, String> logged = new LinkedHashMap<>(update);
        if (logged.containsKey("WifiRepeater_key")) {
            logged.put("WifiRepeater_key", "***");
        }
        Logc.i(MathUtil.newBuilder("======-----开始doPost: ").append(logged.toString()).toString());
        c.postConfig(update);
    }
}
