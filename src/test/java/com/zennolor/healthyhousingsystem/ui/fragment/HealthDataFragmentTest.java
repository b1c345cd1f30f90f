package com.zennolor.healthyhousingsystem.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.google.gson.JsonObject;
import com.zennolor.healthyhousingsystem.ui.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.ui.fragment.support.DeviceSession;
import cloud.CloudServer;
import cloud.DeviceCalls;
import cloud.HealthCalls;
import testsupport.AppHost;
import testsupport.AppTestRunner;

@RunWith(AppTestRunner.class)
public class HealthDataFragmentTest {

    /** The home's body meter "Scale", with one person "Dad" who weighed 62.5 kg an hour ago. */
    private static void seedBodyMeter(DeviceSession session) throws Exception {
        String meterId = "BM" + session.account.usrId;
        JsonObject person = new JsonObject();
        person.addProperty("type", 0);
        person.addProperty("virtualId", 1);
        person.addProperty("virtualName", "Dad");
        JsonObject reading = new JsonObject();
        reading.addProperty("weight", "62.5");
        reading.addProperty("usrWeight", "62.5");
        reading.addProperty("usrBMI", "21.3");
        synchronized (CloudServer.state) {
            DeviceCalls.addElectronics(session.account, meterId, "Scale", DeviceCalls.BODY_METER, "EW-FA28");
            DeviceCalls.bindOwnedToHome(session.home, session.account, meterId);
            HealthCalls.addPerson(meterId, person.toString());
            HealthCalls.addMeasurement(meterId, 0, 1, 1, System.currentTimeMillis() - 3600_000L, reading.toString());
        }
    }

    private static HealthDataFragment openHealthTab(StartActivity start) {
        DeviceSession.tap(start.findViewById(2131297380));
        DeviceSession.await(() -> start.healthDataFragment != null && start.healthDataFragment.deviceListLayout != null
                && start.healthDataFragment.deviceListLayout.getChildCount() > 0);
        return start.healthDataFragment;
    }

    /** D15: the health tab shows one card for the home's body meter, under the meter's name. */
    @Test
    public void healthTabShowsTheBodyMeterCard() throws Exception {
        DeviceSession session = DeviceSession.signIn();
        seedBodyMeter(session);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();

        HealthDataFragment health = openHealthTab(start);

        assertEquals(1, health.deviceListLayout.getChildCount());
        assertTrue(String.valueOf(DeviceSession.texts(health.deviceListLayout)), DeviceSession.texts(health.deviceListLayout).contains("Scale"));
        assertTrue(DeviceSession.calls("getBodyMeterVirtualUsrList") > 0);
        AppHost.screenshot(start, "devices-health-tab");
    }
}
