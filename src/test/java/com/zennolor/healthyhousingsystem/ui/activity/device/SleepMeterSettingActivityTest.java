package com.zennolor.healthyhousingsystem.ui.activity.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zennolor.healthyhousingsystem.R;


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

    /** "Delete" on the sleep meter's settings, confirmed, unbinds it at the cloud (sleepUsrUnbinding) and at the sensor's vendor. */
    @Test
    public void deletingTheSleepMeterUnbindsItAtTheCloudAndTheVendor() throws Exception {
        Session session = Session.signIn();
        String sensor = SleepMeterListFragmentTest.seedSleepSensor(session, "Bedroom");
        // The try-with-resources block closes the vendor stub when the test ends, whether it
        // passes or throws.
        try (SleepVendorStub vendor = SleepVendorStub.start()) {
            // The settings that point the vendor calls at this machine.
            SensorBindingManager.getInstance().baseUrl = vendor.baseUrl();
            // The global host is the vendor base URL with one trailing slash removed, so a base
            // URL ending in "/" is stored without it.
            AppGlobalHost.host = vendor.baseUrl().replaceAll("/$", "");
            // The vendor calls' Retrofit builder keeps the host of its first use (an earlier test's): release it on a host change.
            RetrofitManager.release();
            // The sensor is bound at the vendor under the account's open id before the screen
            // opens, so deletion has a vendor binding to remove and isBound can turn false.
            vendor.bind(DeviceCalls.openIdOf(session.account), sensor);
            SleepMeterSettingActivity settings = openSettings(sensor);

            AppHost.tap(settings.delete);
            // The delete button only asks for confirmation; no unbind request is sent until the
            // dialog is confirmed here.
            DeviceSession.confirmDialog();

            // The cloud side is checked through the account's list of sleep sensors, which must
            // drop this sensor id once the unbind call has been handled.
            DeviceSession.await(() -> !DeviceCalls.sleepSensors.get(session.account.usrId).contains(sensor));
            DeviceSession.await(() -> !vendor.isBound(sensor));
            // Beyond the binding being gone, the vendor must have logged at least one request, so
            // the unbinding came through the vendor calls.
            assertFalse(vendor.received().isEmpty());
        }
    }

    /** The sleep page's settings button, then "my sleep meter": that meter's settings screen. */
    private static SleepMeterSettingActivity openSettings(String sensor) {
        // Builds the start screen from scratch and opens the sleep page for this sensor, whose
        // settings button leads to the meter selection screen.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        AppHost.tap(SleepMeterListFragmentTest.openSleepPage(start, sensor).addButton);
        SelectSettingSleepingMeterActivity select = (SelectSettingSleepingMeterActivity) AppHost.next();
        // The selection screen loads its meter asynchronously; tapping "my sleep meter" before
        // sleepMeter matches this sensor would open settings for no meter or another one.
        DeviceSession.await(() -> select.sleepMeter != null && sensor.equals(select.sleepMeter.deviceId));
        AppHost.tap(select.mySleepMeterName);
        SleepMeterSettingActivity settings = (SleepMeterSettingActivity) AppHost.next();
        // The settings screen is returned only once its deviceId is this sensor, so callers tap
        // rows that act on the right device.
        DeviceSession.await(() -> sensor.equals(settings.deviceId));
        return settings;
    }

    /** The profile row shows the saved profile (getSleepUsrInfo); a habit chosen on its picker is saved with the rest (setSleepUsrInfo) and the screen closes. */
    @Test
    public void theProfileIsShownAndAHabitPickedOnItsWheelIsSaved() throws Exception {
        Session session = Session.signIn();
        String sensor = SleepMeterListFragmentTest.seedSleepSensor(session, "Bedroom");
        // The seeded profile stores temHobby 1, which the profile row is expected to show as
        // hobbyOptions index 0, one less than the stored value.
        DeviceCalls.setSleepProfile(session.account, "{sex:2,birthday:'1980-05-17',area:'1101',temHobby:1,sleepStartTime:'1',sleepTime:'1'}");
        AppHost.tap(openSettings(sensor).personalInfo);
        PersonalInfoActivity profile = (PersonalInfoActivity) AppHost.next();

        // The second supplier builds the failure message from the view model's errors and user
        // info if the city code never arrives.
        DeviceSession.await(() -> "1101".equals(profile.cityCode), () -> profile.viewModel.errorMessages.getValue() + " " + profile.viewModel.userInfo.getValue());
        assertTrue(profile.femaleRadio.isChecked());
        assertEquals("Beijing-Beijing City", profile.city2.getSubtitle());
        assertEquals("1980/05/17", profile.birthday2.getSubtitle());
        assertEquals(profile.hobbyOptions.get(0), profile.tempHobby2.getSubtitle());

        AppHost.tap(profile.tempHobby2);
        Dialog picker = profile.hobbyPicker.getDialog();
        assertTrue(picker.isShowing());
        NumberPicker wheel = wheel(picker.getWindow().getDecorView());
        // Wheel value 2 is saved as temHobby 3 below, the same off-by-one as the display: stored
        // value equals wheel index plus one.
        wheel.setValue(2);
        AppHost.tap(picker.findViewById(R.id.tv_finish));
        AppHost.tap(profile.submitButton);

        // Sex, birthday and area were not touched on screen, so the saved record must still carry
        // the seeded values alongside the new habit.
        DeviceSession.await(() -> savedProfile(session).get("temHobby").getAsInt() == 3);
        JsonObject saved = savedProfile(session);
        assertEquals(2, saved.get("sex").getAsInt());
        assertEquals("1980-05-17", saved.get("birthday").getAsString());
        assertEquals("1101", saved.get("area").getAsString());
        // Finishing after submit shows the save succeeded and the screen closed itself.
        DeviceSession.await(profile::isFinishing);
    }

    /** The sleep meter renamed from its settings (setDeviceName with its device id); the rename screen closes. */
    @Test
    public void theSleepMeterRenamedFromItsSettingsIsKeptAtTheCloud() throws Exception {
        Session session = Session.signIn();
        String sensor = SleepMeterListFragmentTest.seedSleepSensor(session, "Bedroom");
        AppHost.tap(openSettings(sensor).nameSetting);
        EquipmentNameSetting rename = (EquipmentNameSetting) AppHost.next();
        // The rename field is filled from the cloud's current name, so the test waits for
        // "Bedroom" before typing over it.
        DeviceSession.await(() -> "Bedroom".equals(rename.nameEdit.getText().toString()));

        rename.nameEdit.setText("Guest room");
        AppHost.tap(rename.confirmButton);

        DeviceSession.await(rename::isFinishing);
        // The new name is read from the device record the cloud keeps for this sensor under the
        // session's home.
        assertEquals("Guest room", JsonParser.parseString(DeviceCalls.deviceJson(session.home, sensor)).getAsJsonObject()
                .get("deviceName").getAsString());
    }

    private static JsonObject savedProfile(Session session) {
        // Parses the profile JSON the cloud stored for the account, so each call reflects the
        // latest saved state.
        return JsonParser.parseString(DeviceCalls.sleepProfileJson(session.account)).getAsJsonObject();
    }

    /** The first wheel in a picker's view tree. */
    private static NumberPicker wheel(View view) {
        // Searches depth first: the view itself, then each child in order, returning the first
        // NumberPicker met.
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NumberPicker found = wheel(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        // A view that is neither a picker nor a group, or a group with no picker below it, yields
        // null.
        return null;
    }
}
