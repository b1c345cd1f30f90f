/*
 * Pins the byte-level rules of the Wi-Fi bind helpers. getSecurityType maps scan capability
 * strings to numbers, and buildConfigPayload builds the router frame from a device key, SSID,
 * password and product, with the router listed in the Wi-Fi scan results and BindManager's host
 * type set. parseDeviceTypeFromSsid reads type and subtype from a hotspot name. Shared statics the
 * tests change (host type, app id and secret) are restored in finally blocks, so other tests see
 * the old values.
 */
package app.wifi.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.calsalio.basic.constact.AppConstant;
import com.calsalio.bind.logic.api.bind.modules.ap.utils.ApConnUtil;
import com.calsalio.bind.logic.bean.device.DeviceProductBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowScanResult;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import app.bind.BindManager;
import testsupport.AppTestRunner;

/** Rules the Wi-Fi binds rest on: the router frame sent to devices, the security type, the device type in a hotspot name. */
@RunWith(AppTestRunner.class)
public class WifiUtilsTest {

    @Test
    public void securityTypeFromScanCapabilities() {
        // Capabilities with both WPA and WPA2 give 4 even though the WPA entry comes first;
        // capabilities with no security and null both give 0.
        assertEquals(1, WifiUtils.getSecurityType("[WEP]"));
        assertEquals(2, WifiUtils.getSecurityType("[WPA-PSK-TKIP]"));
        assertEquals(4, WifiUtils.getSecurityType("[WPA-PSK-CCMP][WPA2-PSK-CCMP]"));
        assertEquals(0, WifiUtils.getSecurityType("[ESS]"));
        assertEquals(0, WifiUtils.getSecurityType(null));
    }

    @Test
    public void routerFrameCarriesHostAndAuthInTheHeaderThenLengthsAndTexts() {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        // The scan result lists the router Café with WPA-PSK capabilities, the security the
        // frame's header byte reports.
        shadowOf(wifi).setScanResults(Arrays.asList(ShadowScanResult.newInstance("Café", "aa:bb:cc:dd:ee:10", "[WPA-PSK]", -40, 2412)));
        int savedHost = BindManager.getInstance().hostType;
        // hostType is a field on the shared singleton, so it is saved here and restored in
        // finally.
        BindManager.getInstance().hostType = 1;
        try {
            DeviceProductBean product = new DeviceProductBean();
            product.setModuleId(70);
            product.setDeviceTypeId(6);
            product.setDeviceSubtypeId(3);
            // Layout: 8 key bytes, one host and auth byte, one SSID length, one password length,
            // then both texts; Café is 5 UTF-8 bytes and pässwort 9, so 11 + 5 + 9 = 25.
            byte[] frame = WifiUtils.buildConfigPayload("ab12cd34", "Café", "pässwort", product);
            byte[] ssid = "Café".getBytes(StandardCharsets.UTF_8);
            byte[] pwd = "pässwort".getBytes(StandardCharsets.UTF_8);
            assertEquals(11 + ssid.length + pwd.length, frame.length);
            assertArrayEquals("ab12cd34".getBytes(StandardCharsets.US_ASCII), Arrays.copyOf(frame, 8));
            // The high nibble holds host type 1 and the low nibble the auth; the open frame below
            // keeps the 1 and has 0.
            assertEquals(0x12, frame[8]); // host type 1, WPA
            assertEquals(ssid.length, frame[9]); // byte lengths, not characters
            assertEquals(pwd.length, frame[10]);
            assertArrayEquals(ssid, Arrays.copyOfRange(frame, 11, 11 + ssid.length));
            assertArrayEquals(pwd, Arrays.copyOfRange(frame, 11 + ssid.length, frame.length));

            // An open router without password: no password bytes, auth 0.
            byte[] open = WifiUtils.buildConfigPayload("ab12cd34", "Guest", null, product);
            // Guest is 5 bytes and there is no password, so the frame is 8 + 3 + 5 = 16 with a
            // zero password length.
            assertEquals(0x10, open[8]);
            assertEquals(0, open[10]);
            assertEquals(16, open.length);

            // Type 80 / subtype 5 on module 70 also carries the app's id and secret, each after its length.
            product.setDeviceTypeId(80);
            product.setDeviceSubtypeId(5);
            // The app id and secret are static fields, so they are set only for this part and
            // restored in finally.
            String savedId = AppConstant.APPID;
            String savedSecret = AppConstant.APP_SECRET;
            AppConstant.APPID = "31337";
            AppConstant.APP_SECRET = "s3cr3t";
            try {
                byte[] withApp = WifiUtils.buildConfigPayload("ab12cd34", "Guest", "12345678", product);
                // 8 key bytes, 3 header bytes, 5 for Guest, 8 for the password, 2 length bytes,
                // then 5 and 6 text bytes make 37; the lengths sit at 8 + 3 + 5 + 8 = 24 and 25,
                // and both texts follow from 26 for 11 bytes.
                assertEquals(8 + 3 + 5 + 8 + 2 + 5 + 6, withApp.length);
                assertEquals(5, withApp[24]);
                assertEquals(6, withApp[25]);
                assertEquals("31337s3cr3t", new String(withApp, 26, 11, StandardCharsets.US_ASCII));
            } finally {
                AppConstant.APPID = savedId;
                AppConstant.APP_SECRET = savedSecret;
            }
        } finally {
            BindManager.getInstance().hostType = savedHost;
        }
    }

    @Test
    public void hotspotNameGivesTypeAndSubtypeInHex() {
        DeviceProductBean product = new DeviceProductBean();
        // After HET_ come three hex pairs; with 00A10B the type is A1 = 161 and the subtype 0B =
        // 11.
        assertTrue(ApConnUtil.parseDeviceTypeFromSsid(null, product, "HET_00A10B"));
        assertEquals(161, product.getDeviceTypeId());
        assertEquals(11, product.getDeviceSubtypeId());
        DeviceProductBean untouched = new DeviceProductBean();
        untouched.setDeviceTypeId(6);
        // Too few hex digits, non-hex digits and a missing underscore all return false, and the
        // failed parses leave the product's type at 6.
        assertFalse(ApConnUtil.parseDeviceTypeFromSsid(null, untouched, "HET_0006"));
        assertFalse(ApConnUtil.parseDeviceTypeFromSsid(null, untouched, "HET_zz0603"));
        assertFalse(ApConnUtil.parseDeviceTypeFromSsid(null, untouched, "HET000603"));
        assertEquals(6, untouched.getDeviceTypeId());
    }
}
