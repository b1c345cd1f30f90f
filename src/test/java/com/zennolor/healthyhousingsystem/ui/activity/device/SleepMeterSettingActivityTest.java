package com.zennolor.healthyhousingsystem.ui.activity.device;

import static org.junit.Assert.assertFalse;


import com.calsalio.basic.constact.AppGlobalHost;
import com.calsalio.basic.data.http.retrofit2.RetrofitManager;
import com.zennolor.healthyhousingsystem.ui.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.device.lightinggateway.SleepMeterListFragmentTest;
import app.sleep.binding.SensorBindingManager;
import app.ui.fragment.support.DeviceSession;
import cloud.DeviceCalls;
import devices.SleepVendorStub;
import testsupport.AppHost;
import testsupport.AppTestRunner;
import testsupport.Session;

@RunWith(AppTestRunner.class)
public class SleepMeterSettingActivityTest {

    /** D12: "delete" on the sleep meter's settings, confirmed, unbinds it at the cloud (sleepUsrUnbinding) and at the sensor's vendor. */
    @Test
    public void deletingTheSleepMeterUnbindsItAtTheCloudAndTheVendor() throws Exception {
        Session session = Session.signIn();
        String sensor = SleepMeterListFragmentTest.seedSleepSensor(session, "Bedroom");
        try (SleepVendorStub vendor = SleepVendorStub.start()) {
            // The settings that point the vendor calls at this machine.
            SensorBindingManager.getInstance().baseUrl = vendor.baseUrl();
            AppGlobalHost.host = vendor.baseUrl().replaceAll("/$", "");
            // The vendor calls' Retrofit builder keeps the host of its first use (an earlier test's): release it on a host change.
            RetrofitManager.release();
            vendor.bind(DeviceCalls.openIdOf(session.account), sensor);
            StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
            AppHost.tap(SleepMeterListFragmentTest.openSleepPage(start, sensor).addButton);
            SelectSettingSleepingMeterActivity select = (SelectSettingSleepingMeterActivity) AppHost.next();
            DeviceSession.await(() -> select.sleepMeter != null && sensor.equals(select.sleepMeter.deviceId));
            AppHost.tap(select.mySleepMeterName);
            SleepMeterSettingActivity settings = (SleepMeterSettingActivity) AppHost.next();
            DeviceSession.await(() -> sensor.equals(settings.deviceId));

            AppHost.tap(settings.delete);
            DeviceSession.confirmDialog();

            DeviceSession.await(() -> !DeviceCalls.sleepSensors.get(session.account.usrId).contains(sensor));
            DeviceSession.await(() -> !vendor.isBound(sensor));
            assertFalse(vendor.received().isEmpty());
        }
    }
}
