/*
 * Robolectric tests that drive the app's sleep-scene settings screen against the test cloud. Each
 * case signs in and seeds scenes and units through SmartHome before openSettings brings the screen
 * up. The case then acts with taps and checks two things: the requests CloudCalls recorded and the
 * rows left in the home's tables. Screens started by a tap are reached with SmartHome.next, one
 * after another. The scene-cap case opens the screen a second time after changing the home's data,
 * and judges only the new screen.
 */
package com.zennolor.healthyhousingsystem.ui.activity.smartsleep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.activity.StartActivity;
import com.zennolor.healthyhousingsystem.ui.fragment.SmartHome;
import com.zennolor.healthyhousingsystem.ui.fragment.smart.IntegratedFragmentTest;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import testsupport.AppHost;
import testsupport.AppTestRunner;
import testsupport.CloudCalls;
import testsupport.Session;

@RunWith(AppTestRunner.class)
public class SleepSetActivityTest {

    /** The sleep settings list shows the scenes; one whose air unit left the home is offered for deletion (delPleasantSleep). */
    @Test
    public void sceneWithUnboundUnitIsDeleted() throws Exception {
        SmartHome home = new SmartHome(Session.signIn());
        home.sleepScene("Valid night", "SENSOR71", "UNIT71", 0);
        JsonObject broken = home.sleepScene("Broken night", "SENSOR71", "UNIT72", 0);
        // Taking UNIT72 out of the devices table leaves "Broken night" pointing at a unit the home
        // no longer has, which is the case under test; the scene row itself stays in place.
        home.remove("devices", "deviceId", "UNIT72");

        SleepSetActivity set = openSettings(home).get();
        // Waiting for the valid scene first shows that the list has loaded before the broken row
        // is looked up.
        assertNotNull(IntegratedFragmentTest.waitForText(set, "Valid night"));
        TextView row = IntegratedFragmentTest.waitForText(set, "Broken night");
        AppHost.screenshot(set, "s7-sleep-settings");
        // The tap goes to the container view found near the row's name text; the confirm dialog it
        // opens is then reached as the latest dialog shown.
        AppHost.tap(SmartHome.near(row, R.id.container));
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.smart_5_dialog_ok));
        assertTrue(CloudCalls.waitForCall("delPleasantSleep", 1));
        // The id the cloud received must equal the id returned when the broken scene was seeded,
        // so deleting the valid scene instead would fail here.
        assertEquals(broken.get("pleasantSleepId").getAsInt(), CloudCalls.last("delPleasantSleep").get("pleasantSleepId").getAsInt());
        // Both the server's table and the on-screen list must lose the scene, while the valid one
        // stays listed.
        assertTrue(AppHost.waitFor(() -> home.row("pleasantSleeps", "pleasantSleepName", "Broken night") == null));
        assertTrue(AppHost.waitFor(() -> SmartHome.findText(set, "Broken night") == null));
        assertNotNull(SmartHome.findText(set, "Valid night"));
    }

    /** Scene cap: with 13 sleep scenes the add button no longer opens the editor. */
    @Test
    public void addButtonStopsAtThirteenScenes() {
        SmartHome home = new SmartHome(Session.signIn());
        // Thirteen scenes, all on the same sensor and unit, named "Night 1" to "Night 13".
        for (int i = 1; i <= 13; i++) {
            home.sleepScene("Night " + i, "SENSOR73", "UNIT73", 0);
        }
        SleepSetActivity set = openSettings(home).get();
        assertNotNull(IntegratedFragmentTest.waitForText(set, "Night 1"));
        // The pause lets the screen finish handling the loaded list, so clickability reflects the
        // thirteen scenes and not an earlier state.
        SmartHome.settle(500);
        assertFalse(set.addScene.isClickable());

        // The change is made in the home's data, not through the screen, so the old screen is
        // closed and a fresh one is checked.
        home.remove("pleasantSleeps", "pleasantSleepId", "13");
        set.finish();
        SleepSetActivity fewer = openSettings(home).get();
        assertNotNull(IntegratedFragmentTest.waitForText(fewer, "Night 1"));
        // With one scene fewer, the add button must become clickable again.
        assertTrue(AppHost.waitFor(() -> fewer.addScene.isClickable()));
    }

    /** A new sleep scene gets a typed name and its end time and is saved (addPleasantSleep). */
    @Test
    public void newSceneIsNamedAndSaved() throws Exception {
        SmartHome home = new SmartHome(Session.signIn());
        home.sleepScene("Existing", "SENSOR81", "UNIT81", 0);
        ActivityController<SleepSetActivity> set = openSettings(home);
        assertNotNull(IntegratedFragmentTest.waitForText(set.get(), "Existing"));
        assertTrue(AppHost.waitFor(() -> set.get().addScene.isClickable()));
        AppHost.tap(set.get().addScene);

        // The add tap started the scene editor; its controller is kept so the name screen's return
        // can be played back into it.
        ActivityController<BeltaRexActivity> editScreen = SmartHome.next();
        BeltaRexActivity edit = editScreen.get();
        AppHost.tap(edit.sleep_edit1.clickLayout);
        SetSleepNameActivity name = SmartHome.<SetSleepNameActivity>next().get();
        name.name.setText("Nap");
        AppHost.tap(name.saveSceneName);
        // The name reaches the editor only once the name screen hands back to it, so the editor is
        // checked for "Nap" after this step.
        SmartHome.back(editScreen, name, false);
        assertNotNull(IntegratedFragmentTest.waitForText(edit, "Nap"));
        AppHost.screenshot(edit, "s8-new-sleep-scene");

        AppHost.tap(edit.sleep_save);
        assertTrue(CloudCalls.waitForCall("addPleasantSleep", 1));
        JsonObject sent = CloudCalls.last("addPleasantSleep");
        assertEquals("Nap", sent.get("pleasantSleepName").getAsString());
        // The end time is sent as two-digit hours and minutes, for example "06:00"; "6:00" would
        // not match.
        assertTrue(sent.get("sleepEndTime").getAsString().matches("\\d\\d:\\d\\d"));
        // Two rows means the existing scene plus the new one.
        assertTrue(AppHost.waitFor(() -> home.table("pleasantSleeps").size() == 2));
    }

    /** An end time on the hour (06:00) still shows after the editor is recreated. */
    @Test
    public void endTimeOnTheHourSurvivesRecreation() {
        SmartHome home = new SmartHome(Session.signIn());
        home.sleepScene("Existing", "SENSOR82", "UNIT82", 0);
        ActivityController<SleepSetActivity> set = openSettings(home);
        assertTrue(AppHost.waitFor(() -> set.get().addScene.isClickable()));
        AppHost.tap(set.get().addScene);

        ActivityController<BeltaRexActivity> editScreen = SmartHome.next();
        AppHost.tap(editScreen.get().sleep_edit2.clickLayout);
        // Today's date with hour 6 and minute 0; only these two fields matter for the end time
        // shown.
        Calendar six = Calendar.getInstance();
        six.set(Calendar.HOUR_OF_DAY, 6);
        six.set(Calendar.MINUTE, 0);
        editScreen.get().timePicker.setDate(six);
        // The picker's primary footer action confirms the chosen time.
        AppHost.tap(editScreen.get().timePicker.getDialog().findViewById(R.id.footer_action_primary));
        assertEquals("06:00", editScreen.get().sleep_edit2.getSubtitle());

        // recreate destroys and rebuilds the editor in the same controller, so the subtitle must
        // come from state kept across the rebuild.
        editScreen.recreate();
        assertEquals("06:00", editScreen.get().sleep_edit2.getSubtitle());
    }

    /** Picking the second of two air conditioners for a scene checks that row, not a row that is not listed. */
    @Test
    public void secondAirConditionerStaysChecked() {
        SmartHome home = new SmartHome(Session.signIn());
        home.sleepScene("Night", "SENSOR91", "UNIT91", 0);
        home.unit("UNIT92", 1, "Study AC");
        SleepSetActivity set = openSettings(home).get();
        AppHost.tap(SmartHome.near(IntegratedFragmentTest.waitForText(set, "Night"), R.id.container));

        BeltaRexActivity edit = SmartHome.<BeltaRexActivity>next().get();
        // The sleep_edit5 switch is tapped first; only then is sleep_edit7 tapped, which opens
        // SleepAirActivity.
        AppHost.tap(edit.sleep_edit5.switchView);
        AppHost.tap(edit.sleep_edit7.clickLayout);
        SleepAirActivity air = SmartHome.<SleepAirActivity>next().get();
        assertNotNull(IntegratedFragmentTest.waitForText(air, "Living AC"));
        AppHost.tap(SmartHome.near(IntegratedFragmentTest.waitForText(air, "Study AC"), R.id.btn_select));
        // checkedStates is keyed by list position: "Study AC" is the second row, position 1, and a
        // key of -1 would be a position that is not in the list.
        assertEquals(Boolean.TRUE, air.airAdapter.checkedStates.get(1));
        assertFalse(air.airAdapter.checkedStates.containsKey(-1));
    }

    /** Page 1's settings button on the smart tab. */
    static ActivityController<SleepSetActivity> openSettings(SmartHome home) {
        StartActivity start = home.start();
        // The tab at index 1 of the smart fragment is selected, and the short settle lets its page
        // appear before the settings button is looked up.
        start.smartFragment.tabLayout.getTabAt(1).view.performClick();
        SmartHome.settle(300);
        AppHost.tap(start.findViewById(R.id.settingsButton));
        ActivityController<SleepSetActivity> set = SmartHome.next();
        Activity screen = set.get();
        // The failure message is the activity's string, so a wrong screen is named in the report.
        assertTrue(String.valueOf(screen), screen instanceof SleepSetActivity);
        return set;
    }
}
