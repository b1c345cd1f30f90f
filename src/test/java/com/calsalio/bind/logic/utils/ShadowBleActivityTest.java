/*
 * Runs a BLE bind that finds Bluetooth off: the smart-config module refuses to prepare and starts
 * ShadowBleActivity from the bind screen. That screen asks the system to enable Bluetooth and
 * reports the outcome to the bind target. askWithBluetoothOff sets up the phone, calls tryPrepare
 * and builds the started screen; the tests then answer the enable request and read what the target
 * recorded. Events build up in one list per test instance, so a test that asks twice sees both
 * outcomes in order.
 */
package com.calsalio.bind.logic.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.calsalio.bind.logic.bean.device.DeviceProductBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import app.bind.flow.ModuleManager;
import app.bind.module.listener.BindTarget;
import com.calsalio.bind.logic.api.bind.bean.ModuleType;
import testsupport.AppTestRunner;

/** A BLE bind with Bluetooth off asks the user to turn it on and reports the answer to the bind. */
@RunWith(AppTestRunner.class)
public class ShadowBleActivityTest {

    /**
     * JUnit builds a new instance for each test, so every test starts with an empty list.
     */
    private final List<String> events = new ArrayList<>();

    private ShadowBleActivity askWithBluetoothOff() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The BLE feature is declared present and the adapter turned off, so Bluetooth being on is
        // the only thing the bind lacks.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        BluetoothAdapter.getDefaultAdapter().disable();
        // Only the failure and enabled callbacks are recorded; the others do nothing.
        BindTarget<DeviceProductBean> target = new BindTarget<DeviceProductBean>() {
            public void onModuleSelected(ModuleType type) { }
            public void onDevicesFound(Object[] devices) { }
            public void onScanFailed(Throwable error) { events.add("failed:" + error.getMessage()); }
            public void onConfigStarted() { }
            public void onScanFinish() { }
            public void onBleEnabled() { events.add("enabled"); }
        };
        // The bind hands the scan module its screen (ModuleManager.activity).
        Activity bindScreen = Robolectric.buildActivity(Activity.class).setup().get();
        boolean ready = ModuleManager.getInstance().getSmartConfig().tryPrepare(new DeviceProductBean(), target, bindScreen);
        // false means the bind can't go on yet and has started the Bluetooth request screen
        // instead.
        assertEquals(false, ready);
        // The intent the module started from the bind screen is replayed to build the real
        // ShadowBleActivity.
        Intent started = shadowOf(bindScreen).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(ShadowBleActivity.class, started).setup().get();
        assertTrue(screen instanceof ShadowBleActivity);
        return (ShadowBleActivity) screen;
    }

    @Test
    public void userTurnsBluetoothOn() throws Exception {
        ShadowBleActivity screen = askWithBluetoothOff();
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull(request);
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.intent.getAction());
        assertEquals(190, request.requestCode);

        // The adapter is turned on before the OK result arrives, because an OK while it is still
        // off counts as a failure.
        BluetoothAdapter.getDefaultAdapter().enable();
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertEquals("[enabled]", events.toString());
        // After reporting, the screen finishes itself.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void userRefusesOrBluetoothStaysOff() throws Exception {
        ShadowBleActivity screen = askWithBluetoothOff();
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        // A cancelled request is reported as a refusal.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        // OK while the adapter is still off counts as a failure too.
        ShadowBleActivity again = askWithBluetoothOff();
        ShadowActivity.IntentForResult second = shadowOf(again).getNextStartedActivityForResult();
        shadowOf(again).receiveResult(second.intent, Activity.RESULT_OK, null);
        // The order follows the two asks: the refusal first, then the OK that found the adapter
        // still off.
        assertEquals("[failed:ble refuse, failed:ble is off]", events.toString());
    }
}
