/*
 * Tests of binding a sleep sensor from the settings screen. startBinding points the app's HTTP
 * host at a local DevicePlatformServer shared by all tests in the class, clears the sleep-meter
 * holder and grants the location and Wi-Fi permissions. It then taps bind and expects the Wi-Fi
 * bind screen plus one new getOpenID call. vendorReportsBound hands a DeviceBean to
 * SensorBindingManager, and the tests check which screen opens next and what DeviceCalls records.
 * The last test empties the holder after the screen is built and checks that bind is allowed
 * again.
 */
package com.zennolor.healthyhousingsystem.ui.activity.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.calsalio.basic.constact.AppGlobalHost;
import com.calsalio.basic.data.http.retrofit2.RetrofitManager;
import com.calsalio.basic.model.DeviceBean;
import com.calsalio.panasonicbind.activity.SelectDeviceWorkWiFiActivity;
import com.zennolor.healthyhousingsystem.viewmodel.devicemodel.SleepMeterModel;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.config.SleepMeterLiveData;
import app.sleep.binding.SensorBindingManager;
import app.ui.fragment.support.DeviceSession;
import bind.DevicePlatformServer;
import cloud.CloudServer;
import cloud.DeviceCalls;
import testsupport.AppHost;
import testsupport.AppTestRunner;
import testsupport.CloudCalls;
import testsupport.Session;

@RunWith(AppTestRunner.class)
public class SelectSettingSleepingMeterActivityTest {
    /**
     * Static and started once, so every test in the class reuses the same server and port.
     */
    private static DevicePlatformServer platform;

    /** Settings, "bind a sleep sensor": the open id (getOpenID), the permissions, then the vendor's Wi-Fi bind screens. */
    private static void startBinding() throws Exception {
        if (platform == null) {
            // Port 0 lets the system choose a free port, which is read back through port().
            platform = DevicePlatformServer.start(0);
        }
        AppGlobalHost.setHostHttp("127.0.0.1:" + platform.port());
        // Runs after the host is changed, so any client made from here on is created with the
        // local address already set.
        RetrofitManager.release();
        // No sleep meter known from an earlier test (the list holder outlives a test).
        SleepMeterLiveData.SleepMeterHolder.INSTANCE.setValue(new ArrayList<>());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE);
        SelectSettingSleepingMeterActivity settings = Robolectric.buildActivity(SelectSettingSleepingMeterActivity.class).setup().get();
        // Counted before the tap, so the assertion checks exactly one new getOpenID call.
        long openIds = CloudCalls.count("getOpenID");
        // Earlier started intents are dropped, so the screen taken next is the one the bind tap
        // opens.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        AppHost.tap(settings.sleepMeterBind);

        Activity wifi = AppHost.next();
        assertTrue(String.valueOf(wifi), wifi instanceof SelectDeviceWorkWiFiActivity);
        assertEquals(openIds + 1, CloudCalls.count("getOpenID"));
    }

    /** The vendor's bind screens end as BindCheckTask's SuccessNotifier does once the platform lists the sensor (their device protocol is not in the tree). */
    private static void vendorReportsBound(String deviceId) {
        DeviceBean sensor = new DeviceBean();
        sensor.setDeviceId(deviceId);
        SensorBindingManager.getInstance().bindSensor(sensor, 0);
    }

    /** A sensor bound through the Wi-Fi bind screens is bound to the user (sleepUsrBinding) and the home, and its profile screen opens. */
    @Test
    public void boundSensorIsRegisteredAndItsProfileOpens() throws Exception {
        Session session = Session.signIn();
        startBinding();
        // Built from the account's usrId, so each signed-in account binds a different sensor id.
        String sensor = "SS" + session.account.usrId;

        vendorReportsBound(sensor);

        Activity next = AppHost.next();
        assertTrue(DeviceSession.trace() + " " + next, next instanceof PersonalInfoActivity);
        assertEquals(sensor, next.getIntent().getStringExtra("deviceId"));
        // The sensor is recorded both under the user (sleepSensors) and among the home's
        // sleep-sensor devices.
        assertTrue(DeviceCalls.sleepSensors.get(session.account.usrId).contains(sensor));
        assertTrue(DeviceCalls.deviceIds(session.home, DeviceCalls.SLEEP_SENSOR).contains(sensor));
    }

    /** When the cloud refuses the binding (the user holds a sensor bound from another phone), the bind-failure screen opens. */
    @Test
    public void refusedBindingOpensTheFailureScreen() throws Exception {
        Session session = Session.signIn();
        synchronized (CloudServer.state) {
            // Added before startBinding, so the user already holds a sensor when the vendor result
            // arrives.
            DeviceCalls.sleepSensors.computeIfAbsent(session.account.usrId, k -> new ArrayList<>()).add("SS-other");
        }
        startBinding();

        vendorReportsBound("SS" + session.account.usrId);

        Activity next = AppHost.next();
        assertTrue(DeviceSession.trace() + " " + next, next instanceof SleepMeterBindFailActivity);
    }

    /** Once the user's own sensor has left the list (unbound), binding a new one starts again. */
    @Test
    public void bindingStartsAgainAfterTheOwnSensorIsGone() {
        Session.signIn();
        SleepMeterModel own = new SleepMeterModel();
        own.deviceId = "SS-own";
        own.name = "Mine";
        own.setMy(true);
        // The holder starts with one sensor marked as the user's own when the settings screen is
        // built.
        SleepMeterLiveData.SleepMeterHolder.INSTANCE.setValue(new ArrayList<>(Collections.singletonList(own)));
        SelectSettingSleepingMeterActivity settings = Robolectric.buildActivity(SelectSettingSleepingMeterActivity.class).setup().get();
        // Emptied after the screen exists, so the screen sees the user's own sensor leave the
        // list.
        SleepMeterLiveData.SleepMeterHolder.INSTANCE.setValue(new ArrayList<>());
        long openIds = CloudCalls.count("getOpenID");

        AppHost.tap(settings.sleepMeterBind);

        // On failure, the message lists the recorded call paths.
        assertTrue(CloudCalls.paths(), CloudCalls.waitForCall("getOpenID", (int) openIds + 1));
    }
}
