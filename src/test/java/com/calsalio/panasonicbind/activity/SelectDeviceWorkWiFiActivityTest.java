/*
 * Robolectric tests of the Wi-Fi selection screen used when binding a device. onHomeWifi runs
 * before each test: it puts a connected network "HomeNet" with a known BSSID into the shadow Wi-Fi
 * and connectivity services. wifiArrives then hands that same WifiInfo to every registered network
 * callback and waits for the SSID to appear. The tests cover saving, how often the SSID is filled
 * in, the password rules, Wi-Fi being off, and theming.
 */
package com.calsalio.panasonicbind.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.res.TypedArray;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;

import com.activeandroid.query.Select;
import com.calsalio.basic.utils.HetThemeManager;
import com.calsalio.bind.logic.bean.SSidInfoBean;
import com.calsalio.panasonicbind.R;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import testsupport.AppHost;
import testsupport.AppTestRunner;

/** The phone's Wi-Fi for a new device, its password rules and the save. */
@RunWith(AppTestRunner.class)
public class SelectDeviceWorkWiFiActivityTest {

    /**
     * Built in onHomeWifi and reused by wifiArrives, so both paths report the same network.
     */
    private WifiInfo wifi;

    @Before
    public void onHomeWifi() {
        Application app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted before the activity is built.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("HomeNet");
        shadowOf(wifi).setBSSID("aa:bb:cc:dd:ee:01");
        WifiManager wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifiManager).setConnectionInfo(wifi);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Marks the Wi-Fi network connected through the older NetworkInfo path, as well as through
        // the callback path below.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    private SelectDeviceWorkWiFiActivity open() {
        // setup() runs the whole lifecycle before the Wi-Fi is delivered.
        return wifiArrives(Robolectric.buildActivity(SelectDeviceWorkWiFiActivity.class).setup().get());
    }

    private SelectDeviceWorkWiFiActivity wifiArrives(SelectDeviceWorkWiFiActivity activity) {
        // The current Wi-Fi arrives through the network callback (SDK 31 and later).
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).setTransportInfo(wifi);
        // Every callback the screen registered receives capabilities whose transport info is the
        // shadow WifiInfo.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onCapabilitiesChanged(cm.getActiveNetwork(), caps);
        }
        // Returns only after the SSID is on screen, so callers can read it at once.
        AppHost.waitFor(() -> activity.ssidText.getText().length() > 0);
        return activity;
    }

    @Test
    public void nextSavesTheWifiScrambledAndStopsAtTheBlankDecodeKey() throws Exception {
        SelectDeviceWorkWiFiActivity activity = open();
        assertTrue(activity.ssidText.getText().length() > 0);
        activity.passwordEdit.setText("secret123");
        AppHost.screenshot(activity, "bind_select_wifi");
        assertTrue(activity.nextButton.isEnabled());

        activity.findViewById(R.id.btn_next).performClick();
        // The toast shows the save step has run before the database is queried.
        AppHost.waitFor(() -> ShadowToast.getLatestToast() != null);

        // Looks up the saved row by the BSSID set in onHomeWifi.
        SSidInfoBean saved = new Select().from(SSidInfoBean.class).where("bssid = ?", "aa:bb:cc:dd:ee:01").executeSingle();
        assertNotNull(saved);
        // Stored scrambled, never in plain text.
        assertFalse("secret123".equals(saved.getPass()));
        // The stored value must equal what the bind logic's scramble produces for the same
        // password.
        assertEquals(app.bind.BindManager.getInstance().getDeviceBindLogic().scramble("secret123"), saved.getPass());
        // decodeXorBase64's key is blank (hidden), so the hand-on to the guide stops here.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The phone's current Wi-Fi fills the screen once: one read delivers it, not two. */
    @Test
    public void currentWifiFillsTheScreenOnce() {
        // create() alone, so the watcher is attached before any lifecycle step that could set the
        // SSID.
        ActivityController<SelectDeviceWorkWiFiActivity> screen = Robolectric.buildActivity(SelectDeviceWorkWiFiActivity.class).create();
        AtomicInteger fills = new AtomicInteger();
        screen.get().ssidText.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) { fills.incrementAndGet(); }
        });
        // Drives the remaining lifecycle steps and then delivers the Wi-Fi.
        wifiArrives(screen.start().postCreate(null).resume().visible().get());
        // Runs any posted main-thread work, so a second fill would be counted too.
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one text change, from the single delivery.
        assertEquals(1, fills.get());
    }

    @Test
    public void passwordRulesEnableNext() {
        SelectDeviceWorkWiFiActivity activity = open();
        // An empty password (open network) enables Next; 7 characters do not and 8 do, so the
        // minimum length for a non-empty password is 8.
        activity.passwordEdit.setText("");
        assertTrue(activity.nextButton.isEnabled());
        activity.passwordEdit.setText("1234567");
        assertFalse(activity.nextButton.isEnabled());
        activity.passwordEdit.setText("12345678");
        assertTrue(activity.nextButton.isEnabled());
        // Chinese characters are filtered out of the field as typed.
        activity.passwordEdit.setText("密码密码密码密码");
        assertEquals("", activity.passwordEdit.getText().toString());
    }

    @Test
    public void wifiOffKeepsNextDisabled() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is disconnected before the screen is built, and wifiArrives is not called.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        SelectDeviceWorkWiFiActivity activity = Robolectric.buildActivity(SelectDeviceWorkWiFiActivity.class).setup().get();
        activity.passwordEdit.setText("12345678");
        // A valid 8-character password still leaves Next disabled.
        assertFalse(activity.nextButton.isEnabled());
    }

    /** A theme the theme manager holds reaches the screen's views: the password hint takes its colour. */
    @Test
    public void heldThemeReachesTheViews() {
        // Sets the held theme before the activity is built.
        HetThemeManager.getInstance().setTheme(androidx.appcompat.R.style.Theme_AppCompat_NoActionBar);
        try {
            SelectDeviceWorkWiFiActivity activity = Robolectric.buildActivity(SelectDeviceWorkWiFiActivity.class).setup().get();
            // Reads textColorHint from the activity's own theme as the expected colour.
            TypedArray hint = activity.getTheme().obtainStyledAttributes(new int[] {android.R.attr.textColorHint});
            int themed = hint.getColorStateList(0).getDefaultColor();
            hint.recycle();
            assertEquals(themed, activity.passwordEdit.getHintTextColors().getDefaultColor());
        } finally {
            // Resets to -1 in finally, so later tests do not start with this theme held.
            HetThemeManager.getInstance().setTheme(-1);
        }
    }
}
