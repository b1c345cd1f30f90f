package com.zennolor.healthyhousingsystem.ui.activity.device;

import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.zennolor.healthyhousingsystem.ui.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.device.lightinggateway.SleepMeterListFragment;
import app.device.lightinggateway.SleepMeterListFragmentTest;
import app.ui.fragment.support.DeviceSession;
import cloud.CloudServer;
import cloud.HealthCalls;
import testsupport.AppHost;
import testsupport.AppTestRunner;
import testsupport.CloudCalls;
import testsupport.Session;

@RunWith(AppTestRunner.class)
public class SleepingMeterDataActivityTest {

    /** D13: a sleep meter's row opens its data screen, which asks the cloud for that sensor's nights (getSleepData / getSleepDataList). */
    @Test
    public void sleepMeterRowOpensItsSleepData() throws Exception {
        Session session = Session.signIn();
        String sensor = SleepMeterListFragmentTest.seedSleepSensor(session, "Bedroom");
        JsonObject night = new JsonObject();
        night.addProperty("dataTime", "2026/12/14 22:00:00");
        night.addProperty("sleepQuality", "good");
        night.addProperty("sleepDuration", 420);
        synchronized (CloudServer.state) {
            HealthCalls.addSleepReport(sensor, System.currentTimeMillis() - 8 * 3600_000L, night.toString());
        }
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        SleepMeterListFragment page = SleepMeterListFragmentTest.openSleepPage(start, sensor);
        DeviceSession.await(() -> page.sleepRecyclerView.findViewHolderForAdapterPosition(0) != null);
        long before = CloudCalls.count("getSleepData") + CloudCalls.count("getSleepDataList");

        AppHost.tap(page.sleepRecyclerView.findViewHolderForAdapterPosition(0).itemView);
        SleepingMeterDataActivity data = (SleepingMeterDataActivity) AppHost.next();

        DeviceSession.await(() -> CloudCalls.count("getSleepData") + CloudCalls.count("getSleepDataList") > before);
        DeviceSession.await(() -> (CloudCalls.calls("getSleepData") + "" + CloudCalls.calls("getSleepDataList")).contains(sensor));
        AppHost.screenshot(data, "devices-sleep-data");
    }
}
