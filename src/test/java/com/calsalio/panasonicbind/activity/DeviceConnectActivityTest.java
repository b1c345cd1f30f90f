/*
 * Runs the connect screen's bind flows end to end under Robolectric. One shared platform server on
 * loopback answers the app's HTTP calls, and each test adds the gateway, UDP socket, web form, BLE
 * peer or multicast listeners it needs. Setup puts the phone on the home router, grants location
 * and stores a signed-in token. Each test then opens the screen, often swaps in another product
 * through bindInstead, and pumps the main looper until the platform has logged the expected calls
 * or the screen reaches its end state. Requests land in platform.received, which the helpers scan
 * under its own lock; teardown walks the activity down so its bind stops before the next test.
 */
package com.calsalio.panasonicbind.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.pm.PackageManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.calsalio.basic.constact.AppGlobalHost;
import com.calsalio.basic.data.api.token.TokenManager;
import com.calsalio.basic.data.api.token.model.AuthModel;
import com.calsalio.basic.data.http.retrofit2.RetrofitManager;
import com.calsalio.bind.logic.bean.SSidInfoBean;
import com.calsalio.bind.logic.bean.ServerInfoBean;
import com.calsalio.bind.logic.bean.device.DeviceProductBean;
import com.calsalio.udp.core.UdpService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import app.bind.BindManager;
import app.bind.device.multicast.MulticastSender;
import app.bind.module.ap.ApBindModule;
import app.bind.flow.ModuleManager;
import app.sleep.binding.SensorBindingManager;
import bind.ApDeviceWebForm;
import bind.DevicePlatformServer;
import bind.ap.remote.ApiClient;
import smartlink.broadcast.HfV3SmartLinker;
import bind.VirtualGatewayServer;
import testsupport.AppTestRunner;

/**
 * Binds run from the connect screen (AP-mode bind by UDP, module 70; virtual gateway, module 74) with the platform's
 * bind calls, against the platform and gateway stand-ins on loopback.
 */
@RunWith(AppTestRunner.class)
public class DeviceConnectActivityTest {

    /**
     * Static, so one server, opened on a free port, lives across all tests; only its call log and
     * settings are reset per test.
     */
    private static DevicePlatformServer platform;
    private Application app;
    private WifiManager wifiManager;
    /**
     * Kept so teardown can end the activity; stays null when a test never opens the screen, since
     * JUnit builds a new instance per test.
     */
    private ActivityController<DeviceConnectActivity> controller;

    @Before
    public void phoneOnHomeWifi() throws Exception {
        if (platform == null) {
            platform = DevicePlatformServer.start(0);
        }
        // Cleared so that called, call and versionReports only see requests of the current test.
        platform.received.clear();
        // Server info the platform hands to the bind, all pointing at loopback.
        platform.setServerInfo("127.0.0.1", 1, "platform-key", "127.0.0.1");
        // Points the app's HTTP host at the platform's port and releases the Retrofit manager
        // right after, the same pairing the failure test uses when it moves the host to an
        // unreachable port.
        AppGlobalHost.setHostHttp("127.0.0.1:" + platform.port());
        RetrofitManager.release();
        app = RuntimeEnvironment.getApplication();
        // Android requires location permission before it hands an app Wi-Fi scan results and the
        // connected SSID.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // This BSSID matches the HomeNet scan result several tests add, so the router seen in the
        // scan is the one joined.
        joined("HomeNet", "aa:bb:cc:dd:ee:03");
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Reports Wi-Fi as connected, so the screen sees a live network and not only a WifiInfo.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The gateway test registers its device with this same product id and expects "1234" in
        // the bind call.
        SensorBindingManager.getInstance().productId = 1234;
        // The sleep-sensor flow that opens the bind screens has signed in to the platform.
        AuthModel auth = new AuthModel();
        auth.setAccessToken("platform-token");
        TokenManager.getInstance().setAuthModel(auth);
    }

    @After
    public void leave() {
        if (controller != null) {
            // Pause, stop and destroy in this order take the activity down as leaving the screen
            // would, so a bind still running ends before the next test.
            controller.pause().stop().destroy();
        }
    }

    /**
     * Makes the given SSID and BSSID the current connection; also called mid-test to move the
     * phone onto a device hotspot.
     */
    private void joined(String ssid, String bssid) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setBSSID(bssid);
        shadowOf(wifiManager).setConnectionInfo(info);
    }

    private DeviceConnectActivity open() {
        Intent intent = new Intent(app, DeviceConnectActivity.class);
        Bundle bundle = new Bundle();
        // Two-value bean: the SSID and password of the router that every test expects to see sent
        // to a device.
        bundle.putSerializable("SSidInfoBean", new SSidInfoBean("HomeNet", "secret123"));
        intent.putExtras(bundle);
        // setup runs the screen through resume, which starts its own bind (module 70) at once.
        controller = Robolectric.buildActivity(DeviceConnectActivity.class, intent).setup();
        return controller.get();
    }

    /**
     * Runs the bind of another product on the open screen. The screen's own bind (module 70) is ended first, as
     * leaving the screen would end it: its hotspot scan would otherwise go on into the next test.
     */
    private static void bindInstead(DeviceConnectActivity activity, DeviceProductBean product) {
        BindManager.getInstance().getBindLogic().release();
        // Starts again with the screen as context and the router bean the screen read from its
        // intent.
        BindManager.getInstance().getBindLogic().startScan(activity, product, activity.ssidInfo);
    }

    /** Pumps until the condition holds; a failure names what was awaited and the platform calls so far. */
    private static void await(String what, BooleanSupplier condition, int seconds) {
        if (!pump(condition, seconds)) {
            // Listing platform.received shows which step of the flow was reached before the wait
            // ran out.
            throw new AssertionError("waited " + seconds + " s for " + what + "; platform calls: " + platform.received);
        }
    }

    /** Runs the main looper with its clock following real time (the bind posts delayed steps). */
    private static boolean pump(BooleanSupplier condition, int seconds) {
        // Deadline in real milliseconds: 15 seconds gives now + 15000.
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (System.currentTimeMillis() < end) {
            // Each round moves the looper clock by 50 ms and runs every task due by then, so the
            // bind's posted delayed steps fire.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                // A real pause lets the server, socket and Bluetooth threads make progress between
                // checks.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interruption ends the wait as a failure.
                return false;
            }
        }
        return false;
    }

    private static boolean called(String pathEnd) {
        // Scans under the list's own lock, so the iteration is not interleaved with other code
        // that takes the same lock while changing the list.
        synchronized (platform.received) {
            for (Map<String, String> call : platform.received) {
                // Matches on the end of the path, so any base-path prefix of the host does not
                // matter.
                if (call.get("path").endsWith(pathEnd)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same search as called, but returns the fields of the first matching request, or null when
     * none was made.
     */
    private static Map<String, String> call(String pathEnd) {
        synchronized (platform.received) {
            for (Map<String, String> call : platform.received) {
                if (call.get("path").endsWith(pathEnd)) {
                    return call;
                }
            }
        }
        return null;
    }

    private WifiConfiguration savedNetwork(String ssid) {
        List<WifiConfiguration> configs = wifiManager.getConfiguredNetworks();
        for (WifiConfiguration config : configs) {
            // Android stores the SSIDs of saved networks in double quotes, so HET_000603 is
            // compared as "\"HET_000603\"".
            if (("\"" + ssid + "\"").equals(config.SSID)) {
                return config;
            }
        }
        return null;
    }

    @Test
    public void apBindFindsTheHotspotJoinsItAndSendsTheRouterToTheDevice() throws Exception {
        // The router, a hotspot of the product's type, and one of another subtype that must be
        // left alone.
        shadowOf(wifiManager).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("HomeNet", "aa:bb:cc:dd:ee:03", "[WPA2-PSK-CCMP]", -40, 2412),
                ShadowScanResult.newInstance("HET_000603", "11:22:33:44:55:66", "[WPA2-PSK-CCMP]", -50, 2437),
                ShadowScanResult.newInstance("HET_000701", "11:22:33:44:55:77", "[WPA2-PSK-CCMP]", -50, 2437)));
        // The password the platform returns for the HET_ prefix; it must end up as the saved
        // hotspot's key.
        platform.setParam("HET_", "devpass88");
        // Plays the device: a loopback socket on a free port, to which the app's UDP sends are
        // pointed through UdpService.devicePort.
        try (DatagramSocket device = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            UdpService.devicePort = device.getLocalPort();
            DeviceConnectActivity activity = open();
            assertEquals(View.VISIBLE, activity.scanLayout.getVisibility());

            // The scan keeps the hotspot of the product's type (0006/03), the bind asks the platform for its password
            // and the phone saves the hotspot with it.
            assertTrue(pump(() -> savedNetwork("HET_000603") != null, 15));
            assertEquals("HET_", call("/device/getParamValue").get("name"));
            // preSharedKey also holds the quoted form of the password.
            assertEquals("\"devpass88\"", savedNetwork("HET_000603").preSharedKey);
            assertEquals(null, savedNetwork("HET_000701"));
            // While the bind runs, the progress text is a percentage.
            assertTrue(activity.progressText.getText().toString().endsWith("%"));

            // The phone is on the hotspot (address 127.0.0.5): the config goes to .1 of that network.
            joined("HET_000603", "11:22:33:44:55:66");
            DhcpInfo dhcp = new DhcpInfo();
            // DhcpInfo holds the address little-endian, so the low byte 0x7F is the first octet.
            dhcp.ipAddress = 0x0500007F;
            shadowOf(wifiManager).setDhcpInfo(dhcp);
            // If no frame arrives within 10 s, receive throws and the test fails instead of
            // hanging.
            device.setSoTimeout(10_000);
            DatagramPacket packet = new DatagramPacket(new byte[512], 512);
            device.receive(packet);
            // Trimmed to the received length, since the buffer holds 512 bytes.
            byte[] frame = Arrays.copyOf(packet.getData(), packet.getLength());

            // The code the frame must open with is read from the module that is running.
            String bindCode = ((ApBindModule) ModuleManager.getInstance().currentModule).bindCode;
            assertEquals(8, bindCode.length());
            assertArrayEquals(bindCode.getBytes(StandardCharsets.US_ASCII), Arrays.copyOf(frame, 8));
            // Only the low nibble is checked; the high nibble is masked away.
            assertEquals(4, frame[8] & 0x0F); // WPA2 router
            // Length of "HomeNet": 7.
            assertEquals(7, frame[9]);
            // Length of "secret123": 9. The 16 bytes after it are the SSID and the password with
            // no separator.
            assertEquals(9, frame[10]);
            assertEquals("HomeNetsecret123", new String(frame, 11, 16, StandardCharsets.UTF_8));
            // 8 code bytes + 3 header bytes + 7 + 9 = 27, so nothing follows the password.
            assertEquals(27, frame.length);
            // The device's "8200" answer and its UDP framing are not in the tree: the job stops here.
        }
    }

    @Test
    public void unreachablePlatformEndsOnTheFailureScreen() {
        shadowOf(wifiManager).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("HET_000603", "11:22:33:44:55:66", "[WPA2-PSK-CCMP]", -50, 2437)));
        // Nothing listens on port 1 of loopback, so every platform call fails.
        AppGlobalHost.setHostHttp("127.0.0.1:1");
        RetrofitManager.release();
        open();
        // A one-element array lets the lambda hand the started intent out of the pump.
        Intent[] started = new Intent[1];
        assertTrue(pump(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null, 15));
        assertEquals(BindFailedActivity.class.getName(), started[0].getComponent().getClassName());

        // Built from the very intent the app started, so the failure screen gets the app's own
        // extras.
        BindFailedActivity failed = Robolectric.buildActivity(BindFailedActivity.class, started[0]).setup().get();
        failed.findViewById(com.calsalio.panasonicbind.R.id.btn_rebind).performClick();
        // Rebind closes the failure screen.
        assertTrue(failed.isFinishing());
    }

    @Test
    public void gatewayBindRegistersTheDeviceAndWaitsForItOnline() throws Exception {
        // With an empty scan no hotspot can be picked, so only the gateway path can bind.
        shadowOf(wifiManager).setScanResults(Arrays.<ScanResult>asList());
        // Started on VirtualGatewayServer.PORT rather than on a free port, and stopped in finally
        // so the port is free for the next gateway test.
        VirtualGatewayServer gateway = VirtualGatewayServer.start(VirtualGatewayServer.PORT);
        try {
            // The MAC and the product id 1234 given here are the ones the bind call must carry.
            gateway.deviceJoined("A1B2C3D4E5F6", 6, 3, 1234);
            DeviceConnectActivity activity = open();
            ServerInfoBean server = new ServerInfoBean();
            server.setLocalServerIp("127.0.0.1");
            server.setServerIp("127.0.0.1");
            server.setServerPort(1);
            // The bind logic is a singleton, so the server info is set on it directly and cleared
            // in finally.
            BindManager.getInstance().getBindLogic().defaultServerInfo = server;
            // Module 74 products are not offered by this screen: the bind is run for one.
            DeviceProductBean product = activity.defaultProduct.clone();
            product.setModuleId(74);
            // No radio-cast name, unlike the web-form bind, which needs the hotspot prefix.
            product.setRadioCastName(null);
            bindInstead(activity, product);

            assertTrue(pump(() -> called("/device/bind"), 15));
            Map<String, String> bind = call("/device/bind");
            assertEquals("A1B2C3D4E5F6", bind.get("mac"));
            assertEquals("1234", bind.get("productId"));
            assertEquals("1.1", bind.get("version"));
            // The bind config is also fetched in the same flow.
            assertTrue(called("/device/getBindConfig"));

            // Bound but not online yet: the app keeps polling the bind state.
            assertTrue(pump(() -> called("/device/getBindState"), 10));
            // The success layout stays hidden while the platform reports the device offline.
            assertEquals(View.GONE, activity.successLayout.getVisibility());
            // Only after the platform marks this MAC online may the success layout show.
            platform.deviceOnline("A1B2C3D4E5F6");
            assertTrue(pump(() -> activity.successLayout.getVisibility() == View.VISIBLE, 10));
            assertEquals("100%", activity.progressText.getText().toString());
            testsupport.AppHost.screenshot(activity, "bind_success");
        } finally {
            // Reset even when an assertion fails, so later tests start without this server info.
            BindManager.getInstance().getBindLogic().defaultServerInfo = null;
            gateway.stop();
        }
    }

    @Test
    public void webFormBindPostsTheRouterToTheDeviceOnItsHotspot() throws Exception {
        // The router plus one hotspot whose name starts with the radio-cast prefix set below.
        shadowOf(wifiManager).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("HomeNet", "aa:bb:cc:dd:ee:03", "[WPA2-PSK-CCMP]", -40, 2412),
                ShadowScanResult.newInstance("LSConfigure_5A1B", "22:33:44:55:66:77", "[WPA2-PSK-CCMP]", -50, 2437)));
        // The hotspot password the platform hands out for the prefix.
        platform.setParam("LSConfigure_", "formpass9");
        ApDeviceWebForm device = ApDeviceWebForm.start(0);
        // The device URL is a static field, so it is saved here and restored in finally, leaving
        // other tests on the default.
        String saved = ApiClient.deviceUrl;
        // Sends the app's form post to the local web form.
        ApiClient.deviceUrl = device.url();
        try {
            DeviceConnectActivity activity = open();
            // Module 9 products are not offered by this screen: the bind is run for one.
            DeviceProductBean product = activity.defaultProduct.clone();
            product.setModuleId(9);
            // The prefix both picks LSConfigure_5A1B from the scan results and is the name asked
            // of the platform.
            product.setRadioCastName("LSConfigure_");
            bindInstead(activity, product);

            assertTrue(pump(() -> savedNetwork("LSConfigure_5A1B") != null, 20));
            assertEquals("\"formpass9\"", savedNetwork("LSConfigure_5A1B").preSharedKey);
            // Moves the phone onto the hotspot before the form is awaited.
            joined("LSConfigure_5A1B", "22:33:44:55:66:77");

            assertTrue(pump(() -> !device.forms.isEmpty(), 20));
            Map<String, String> form = device.forms.get(0);
            // Both "4" values match the security value the AP test's UDP frame carries for the
            // same WPA2 router.
            assertEquals("4", form.get("Setting_value"));
            assertEquals("HomeNet", form.get("WifiRepeater_ssid"));
            assertEquals("4", form.get("WifiRepeater_Encryptionmethod"));
            // The router password is posted as plain text in the form.
            assertEquals("secret123", form.get("WifiRepeater_key"));
            // The device then joins the router and must be heard on the LAN, whose frames the tree lacks.
        } finally {
            ApiClient.deviceUrl = saved;
            device.stop();
        }
    }

    /** A phone with Bluetooth on, no Wi-Fi in range, binding a BLE product (bind type BLE) of this module until it scans. */
    private DeviceConnectActivity bleBindInstead(int moduleId) throws Exception {
        shadowOf(wifiManager).setScanResults(Arrays.<ScanResult>asList());
        // BLE support is declared and the adapter switched on before the screen opens.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        adapter.enable();
        DeviceConnectActivity activity = open();
        DeviceProductBean product = activity.defaultProduct.clone();
        product.setModuleId(moduleId);
        // Bind type 2 is the BLE bind type named above.
        product.setBindType(2);
        bindInstead(activity, product);
        // Returns only once a scan callback is registered, so callers can feed scan results
        // straight away.
        assertTrue(pump(() -> !shadowOf(adapter).getLeScanCallbacks().isEmpty(), 10));
        return activity;
    }

    @Test
    public void bleOnlyBindScansTheDeviceAndRegistersIt() throws Exception {
        // BLE-only products (module 1, bind type BLE) are not offered by this screen: the bind is run for one.
        DeviceConnectActivity activity = bleBindInstead(1);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();

        // Two named devices: het-ble-7-1 must be ignored and het-ble-6-3 bound, the same 6 and 3
        // as the HET_000603 hotspot kept in the AP test.
        BluetoothDevice other = adapter.getRemoteDevice("C0:FF:EE:00:00:01");
        shadowOf(other).setName("het-ble-7-1");
        BluetoothDevice sensor = adapter.getRemoteDevice("C0:FF:EE:00:00:02");
        shadowOf(sensor).setName("het-ble-6-3");
        for (BluetoothAdapter.LeScanCallback callback : shadowOf(adapter).getLeScanCallbacks()) {
            // No scan record is passed, so matching rests on the device name alone.
            callback.onLeScan(other, -60, null);
            callback.onLeScan(sensor, -50, null);
        }
        // The scan window (10 s) closes, the matching device is bound on the platform.
        assertTrue(pump(() -> called("/device/bind"), 30));
        // Only lower case is applied here, so the bind must send the MAC without colons.
        assertEquals("c0ffee000002", call("/device/bind").get("mac").toLowerCase());
        // Marks the device online with the exact string the app sent.
        platform.deviceOnline(call("/device/bind").get("mac"));
        assertTrue(pump(() -> activity.successLayout.getVisibility() == View.VISIBLE, 15));
    }

    @Test
    public void bleBindReadsTheDeviceVersionsAndReportsThemToThePlatform() throws Exception {
        // A BLE product whose module id has no config module of its own: the BLE module connects it and reads its versions.
        DeviceConnectActivity activity = bleBindInstead(2);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice sensor = adapter.getRemoteDevice("C0:FF:EE:00:00:03");
        shadowOf(sensor).setName("het-ble-6-3");
        for (BluetoothAdapter.LeScanCallback callback : shadowOf(adapter).getLeScanCallbacks()) {
            callback.onLeScan(sensor, -50, null);
        }
        // Waits for the app to open a GATT connection to the scanned device.
        assertTrue(pump(() -> !shadowOf(sensor).getBluetoothGatts().isEmpty(), 30));
        BluetoothGatt gatt = shadowOf(sensor).getBluetoothGatts().get(0);
        // Device Information: firmware (MCU) and software (BLE) revisions.
        BluetoothGattService info = new BluetoothGattService(UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb"),
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic mcu = new BluetoothGattCharacteristic(UUID.fromString("00002a28-0000-1000-8000-00805f9b34fb"),
                BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ);
        // The two NUL bytes padding the value must be trimmed, because the report expects
        // "V1.0.2".
        mcu.setValue("V1.0.2\0\0");
        BluetoothGattCharacteristic ble = new BluetoothGattCharacteristic(UUID.fromString("00002a26-0000-1000-8000-00805f9b34fb"),
                BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ);
        ble.setValue("2.1");
        info.addCharacteristic(mcu);
        info.addCharacteristic(ble);
        // The service is added before the connection change, so discovery after connecting finds
        // it.
        shadowOf(gatt).addDiscoverableService(info);
        // Reports the connection as up, which lets the app discover services and read both values.
        shadowOf(sensor).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);

        // Bound on the platform, then both versions reported, MCU first (version type 2, main version 102), then BLE.
        assertTrue(pump(() -> called("/device/bind"), 15));
        // Colons are stripped before comparing, so either MAC form passes here.
        assertEquals("c0ffee000003", call("/device/bind").get("mac").replace(":", "").toLowerCase());
        assertTrue(pump(() -> versionReports().size() == 2, 15));
        assertEquals("V1.0.2", versionReports().get(0).get("extVersion"));
        assertEquals("2", versionReports().get(0).get("versionType"));
        assertEquals("102", versionReports().get(0).get("mainVersion"));
        assertEquals("2.1", versionReports().get(1).get("extVersion"));
        assertEquals("3", versionReports().get(1).get("versionType"));
        platform.deviceOnline(call("/device/bind").get("mac"));
        assertTrue(pump(() -> activity.successLayout.getVisibility() == View.VISIBLE, 15));
    }

    private static List<Map<String, String>> versionReports() {
        // Collects every version report in the order the platform recorded them.
        List<Map<String, String>> reports = new java.util.ArrayList<>();
        synchronized (platform.received) {
            for (Map<String, String> call : platform.received) {
                if (call.get("path").endsWith("/device/setBleVersion")) {
                    reports.add(call);
                }
            }
        }
        return reports;
    }

    @Test
    public void broadcastSmartlinkAimsAtTheSubnetThenStopsWithoutItsCoding() {
        shadowOf(wifiManager).setScanResults(Arrays.<ScanResult>asList());
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.ipAddress = 0x0500007F;  // 127.0.0.5
        dhcp.netmask = 0x000000FF;    // 255.0.0.0
        shadowOf(wifiManager).setDhcpInfo(dhcp);
        DeviceConnectActivity activity = open();
        DeviceProductBean product = activity.defaultProduct.clone();
        product.setModuleId(3);
        bindInstead(activity, product);

        // Module 3 makes the running module an HfV3SmartLinker, whose broadcaster the test reads
        // directly.
        HfV3SmartLinker linker = (HfV3SmartLinker) ModuleManager.getInstance().currentModule;
        assertTrue(pump(() -> "127.255.255.255".equals(linker.broadcaster.broadcastHost), 5));
        assertEquals("HomeNet", linker.broadcaster.ssid);
        // The HF v3 coding of SSID and password into packet lengths is not in the tree: nothing is sent.
        assertTrue(pump(() -> !linker.broadcaster.running, 5));
    }

    @Test
    public void udpSmartConfigEndsTheBindForLackOfItsFrames() {
        shadowOf(wifiManager).setScanResults(Arrays.<ScanResult>asList());
        DeviceConnectActivity activity = open();
        DeviceProductBean product = activity.defaultProduct.clone();
        product.setModuleId(11);
        // Module 11 is one of the modules whose sender stops the bind.
        bindInstead(activity, product);
        // The sender of modules 11, 24 and 29 has no frame format in the tree: the bind is aborted and the screen closes.
        assertTrue(pump(activity::isFinishing, 5));
    }

    @Test
    public void bleWifiProvisioningWritesTheRouterFrameOverGattAndBindsTheReportedMac() throws Exception {
        shadowOf(wifiManager).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("HomeNet", "aa:bb:cc:dd:ee:03", "[WPA2-PSK-CCMP]", -40, 2412)));
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        adapter.enable();
        DeviceConnectActivity activity = open();
        // BLE Wi-Fi products (module 64) are not offered by this screen: the bind is run for one.
        DeviceProductBean product = activity.defaultProduct.clone();
        product.setModuleId(64);
        bindInstead(activity, product);
        // await fails with the platform log listed, unlike a plain pump assertion.
        await("an LE scan", () -> !shadowOf(adapter).getLeScanCallbacks().isEmpty(), 10);

        // The module advertises its name (type 0006, subtype 3) and the vendor's manufacturer data.
        BluetoothDevice module = adapter.getRemoteDevice("C0:FF:EE:00:00:64");
        shadowOf(module).setName("HET_000603");
        // Raw advertisement bytes, passed as the scan record alongside the name.
        byte[] advert = {20, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, 0, 0, 0, 7, 0, 6, 3, 1, 0, 0, 0,
                (byte) 0xC0, (byte) 0xFF, (byte) 0xEE, 0, 0, 0x64};
        for (BluetoothAdapter.LeScanCallback callback : shadowOf(adapter).getLeScanCallbacks()) {
            callback.onLeScan(module, -45, advert);
        }
        await("a GATT connection to the module", () -> !shadowOf(module).getBluetoothGatts().isEmpty(), 30);
        BluetoothGatt gatt = shadowOf(module).getBluetoothGatts().get(0);
        // The service gets a write characteristic and a notify characteristic. Its 0x2902
        // descriptor is the standard client configuration descriptor that enabling notifications
        // writes.
        BluetoothGattService service = new BluetoothGattService(UUID.fromString("0000D001-0000-1000-8000-00805F9B34FB"),
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(UUID.fromString("00000001-0000-1000-8000-00805F9B34FB"),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(UUID.fromString("00000002-0000-1000-8000-00805F9B34FB"),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),
                BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(write);
        service.addCharacteristic(notify);
        shadowOf(gatt).addDiscoverableService(service);
        // Lets the app's notification enable on this characteristic succeed.
        shadowOf(gatt).allowCharacteristicNotification(notify);
        shadowOf(module).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);

        // The module says it is ready (2 bytes): the app writes the router frame in packets of at most 20 bytes.
        byte[][] last = {shadowOf(gatt).getLatestWrittenBytes()};
        notify.setValue(new byte[]{0x00, 0x01});
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notify);
        java.io.ByteArrayOutputStream written = new java.io.ByteArrayOutputStream();
        await("the whole router frame written", () -> {
            byte[] now = shadowOf(gatt).getLatestWrittenBytes();
            // A new array reference marks a new write, and each new one is appended.
            if (now != null && now != last[0]) {
                last[0] = now;
                assertTrue(now.length <= 20);
                written.write(now, 0, now.length);
            }
            // Ends the wait once all 34 bytes of the frame are in.
            return written.size() >= 34;
        }, 10);
        byte[] frame = written.toByteArray();
        // 6 header bytes + a 27-byte body laid out like the AP-mode UDP frame + 1 check byte = 34.
        assertEquals(34, frame.length);
        assertEquals(0x3A, frame[0]);
        assertEquals(1, frame[3]);
        assertEquals(0x00, frame[4]);
        assertEquals((byte) 0x90, frame[5]);
        // The body starts at offset 6: 6 + 9 holds the SSID length 7, and from 6 + 11 come the 16
        // bytes of SSID and password, as in the UDP frame.
        assertEquals(7, frame[6 + 9]);
        assertEquals("HomeNetsecret123", new String(frame, 6 + 11, 16, StandardCharsets.UTF_8));
        // The check byte is recomputed over every byte but the leading 0x3A and the trailing check
        // byte. Each byte is XORed in, then eight right shifts follow, each XORing 0x8E when the
        // dropped bit was 1.
        int crc = 0;
        for (int i = 1; i < frame.length - 1; i++) {
            crc ^= frame[i] & 0xFF;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 1) != 0 ? (crc >> 1) ^ 0x8E : crc >> 1;
            }
        }
        // Compared as a byte, so only the low 8 bits of crc count.
        assertEquals((byte) crc, frame[frame.length - 1]);

        // The module joined the router and reports its Wi-Fi MAC: the app binds that MAC on the platform.
        notify.setValue(new byte[]{0x3A, 0, 0x0A, 1, (byte) 0xA0, (byte) 0x90, 0x11, 0x22, 0x33, 0x44, 0x55, 0x66, 0});
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notify);
        await("the bind on the platform", () -> called("/device/bind"), 15);
        // Colons are stripped and the MAC upper-cased, so either form from the app matches.
        assertEquals("112233445566", call("/device/bind").get("mac").replace(":", "").toUpperCase());
        platform.deviceOnline(call("/device/bind").get("mac"));
        await("the success screen", () -> activity.successLayout.getVisibility() == View.VISIBLE, 15);
    }

    @Test
    public void multicastSmartlinkCodesTheRouterIntoGroupAddressesAndLengths() throws Exception {
        shadowOf(wifiManager).setScanResults(Arrays.<ScanResult>asList());
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.5"));
        shadowOf(wifiManager).setConnectionInfo(info);
        // The config leaves by loopback; a setting of this run, kept: the send threads read it while they run.
        MulticastSender.interfaceName = "lo";
        // Lengths, SSID, password, the extra's length, then 0x23 and the phone's address; each byte pair is a group
        // 239.20.a.b, told apart by its length 16 + pair index, after five 16-byte packets to 239.18.0.0.
        byte[] data = {7, 9, 'H', 'o', 'm', 'e', 'N', 'e', 't', 's', 'e', 'c', 'r', 'e', 't', '1', '2', '3', 5, 0,
                0x23, 5, 0, 0, 127};
        Map<String, Integer> expected = new java.util.LinkedHashMap<>();
        expected.put("239.18.0.0", 16);
        for (int k = 0; 2 * k < data.length; k++) {
            expected.put("239.20." + data[2 * k] + "." + (2 * k + 1 < data.length ? data[2 * k + 1] : 0), 16 + k);
        }
        // Each packet goes to a random port, where draws below 10000 become 65523: the device listens there.
        NetworkInterface lo = NetworkInterface.getByName("lo");
        Map<String, MulticastSocket> groups = new java.util.LinkedHashMap<>();
        Map<String, Integer> heard = new java.util.concurrent.ConcurrentHashMap<>();
        try {
            for (String group : expected.keySet()) {
                // Each listener is bound to its group address on port 65523 and joined on the
                // loopback interface the config leaves by.
                MulticastSocket socket = new MulticastSocket(new InetSocketAddress(InetAddress.getByName(group), 65523));
                socket.joinGroup(new InetSocketAddress(InetAddress.getByName(group), 0), lo);
                // A 5 ms timeout keeps one round over the 14 sockets short.
                socket.setSoTimeout(5);
                groups.put(group, socket);
            }
            DeviceConnectActivity activity = open();
            DeviceProductBean product = activity.defaultProduct.clone();
            product.setModuleId(53);
            bindInstead(activity, product);

            assertTrue(pump(() -> {
                for (Map.Entry<String, MulticastSocket> group : groups.entrySet()) {
                    try {
                        DatagramPacket packet = new DatagramPacket(new byte[64], 64);
                        group.getValue().receive(packet);
                        // Keeps the length while every packet to a group has the same one; a
                        // differing length turns the entry into -1 for good.
                        heard.merge(group.getKey(), packet.getLength(), (a, b) -> a.equals(b) ? a : -1);
                    } catch (java.io.IOException e) {
                        // nothing this round
                    }
                }
                // Done once every expected group has been heard at least once.
                return heard.size() == expected.size();
            }, 20));
            // Groups and lengths are compared together, including the order-free match of all 14
            // entries.
            assertEquals(expected, heard);
            // The device's UDP answer is not in the tree: the job stops here.
        } finally {
            for (MulticastSocket socket : groups.values()) {
                // Closed in finally, so the groups and the port are released for later tests.
                socket.close();
            }
        }
    }

    @Test
    public void gatewayWithoutADeviceEndsTheBind() throws Exception {
        shadowOf(wifiManager).setScanResults(Arrays.<ScanResult>asList());
        VirtualGatewayServer gateway = VirtualGatewayServer.start(VirtualGatewayServer.PORT);
        try {
            DeviceConnectActivity activity = open();
            ServerInfoBean server = new ServerInfoBean();
            // Only the local server IP is set, so the bind can reach the gateway, which has no
            // device joined.
            server.setLocalServerIp("127.0.0.1");
            BindManager.getInstance().getBindLogic().defaultServerInfo = server;
            DeviceProductBean product = activity.defaultProduct.clone();
            product.setModuleId(74);
            bindInstead(activity, product);
            // The bind ends with the screen closing.
            assertTrue(pump(activity::isFinishing, 10));
            // queries > 0 shows that the gateway was asked before the bind gave up.
            assertTrue(gateway.queries > 0);
            // With no device found, no bind call reaches the platform.
            assertEquals(false, called("/device/bind"));
        } finally {
            BindManager.getInstance().getBindLogic().defaultServerInfo = null;
            gateway.stop();
        }
    }
}
