/*
 * Tests for the wall-switch page. gateway seeds a lighting gateway whose linkage scenes stand for
 * wall switches, and linkToUnit seeds a stored linkage to an air unit. The tests open tab 2 of the
 * smart fragment. One checks that a linkage whose unit is not in the home is deleted; the other
 * checks that an unset switch is linked to a sleep scene in SwitchEditActivity. Each reads back
 * the recorded delSwitch or addSwitch body and then the home's switches table.
 */
package com.zennolor.healthyhousingsystem.ui.fragment.smart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.activity.StartActivity;
import com.zennolor.healthyhousingsystem.ui.activity.smartswitch.SwitchEditActivity;
import com.zennolor.healthyhousingsystem.ui.fragment.SmartHome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import cloud.DeviceCalls;
import testsupport.AppHost;
import testsupport.AppTestRunner;
import testsupport.CloudCalls;
import testsupport.Session;

@RunWith(AppTestRunner.class)
public class SwitchFragmentTest {

    /** Page 2 lists the gateway's wall switches; a linkage whose air unit left the home is deleted (delSwitch). */
    @Test
    public void linkageWithUnboundUnitIsDeleted() throws Exception {
        SmartHome home = new SmartHome(Session.signIn());
        gateway(home, "GW0009", "Hall switch", "Bed switch");
        // UNIT92 is never added to the home's devices, which is what makes this linkage point at a
        // unit no longer in the home.
        linkToUnit(home, "GW0009", 1, "UNIT92");

        StartActivity start = home.start();
        start.smartFragment.tabLayout.getTabAt(2).view.performClick();
        assertTrue(CloudCalls.waitForCall("getSwitchList", 1));
        TextView hall = IntegratedFragmentTest.waitForText(start, "Hall switch");
        assertNotNull(hall);
        assertNotNull(SmartHome.findText(start, "Bed switch"));
        AppHost.screenshot(start, "s9-switch-list");

        AppHost.tap(SmartHome.near(hall, R.id.item_container));
        // The row tap opens a dialog, and its smart_5_dialog_ok button confirms the delete.
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.smart_5_dialog_ok));
        assertTrue(CloudCalls.waitForCall("delSwitch", 1));
        JsonObject sent = CloudCalls.last("delSwitch");
        assertEquals("GW0009", sent.get("lightGWDeviceId").getAsString());
        // Scene 1 is the hall switch, because gateway numbers the switches from 1 in the order
        // given.
        assertEquals(1, sent.get("linkageSceneId").getAsInt());
        // Polls until the fake cloud has removed the stored linkage, which proves the delete was
        // applied.
        assertTrue(AppHost.waitFor(() -> home.table("switches").isEmpty()));
    }

    /** An unset wall switch is linked to a sleep scene in its editor (addSwitch, control 2). */
    @Test
    public void unsetSwitchIsLinkedToSleepScene() throws Exception {
        SmartHome home = new SmartHome(Session.signIn());
        gateway(home, "GW0010", "Door switch");
        // The sleep scene is seeded so the editor's sleep list has a row to pick.
        JsonObject scene = home.sleepScene("Sleep now", "SENSOR101", "UNIT101", 0);

        StartActivity start = home.start();
        start.smartFragment.tabLayout.getTabAt(2).view.performClick();
        TextView door = IntegratedFragmentTest.waitForText(start, "Door switch");
        assertNotNull(door);
        AppHost.tap(SmartHome.near(door, R.id.item_container));
        SwitchEditActivity edit = SmartHome.<SwitchEditActivity>next().get();

        AppHost.tap(edit.findViewById(R.id.switch_rb3));
        RecyclerView sleeps = edit.recyclerViewSleep;
        // After switch_rb3 is tapped the test waits for recyclerViewSleep to get rows before
        // picking one.
        assertTrue(AppHost.waitFor(() -> sleeps.getChildCount() > 0));
        // The radio button of the first row is found by a numeric resource id.
        RadioButton first = sleeps.getChildAt(0).findViewById(2131297417);
        AppHost.tap(first);
        AppHost.screenshot(edit, "s10-switch-edit");
        AppHost.tap(edit.switch_save);
        assertTrue(CloudCalls.waitForCall("addSwitch", 1));
        JsonObject sent = CloudCalls.last("addSwitch");
        assertEquals(2, sent.get("control").getAsInt());
        assertEquals("GW0010", sent.get("lightGWDeviceId").getAsString());
        // The posted body nests the scene id in pleasantSleepSettingInfo.pleasantSleepList[0].
        assertEquals(scene.get("pleasantSleepId").getAsInt(), sent.getAsJsonObject("pleasantSleepSettingInfo")
                .getAsJsonArray("pleasantSleepList").get(0).getAsJsonObject().get("pleasantSleepId").getAsInt());
        assertTrue(AppHost.waitFor(() -> home.table("switches").size() == 1));
    }

    /** A lighting gateway whose wall switches (one button each) are its linkage scenes 1, 2, ... */
    static JsonObject gateway(SmartHome home, String deviceId, String... switches) {
        JsonObject gateway = SmartHome.newDevice(deviceId, "Gateway", DeviceCalls.LIGHTING);
        JsonArray scenes = new JsonArray();
        // For switches "Hall switch" and "Bed switch" this gives linkage scenes 1 and 2 with
        // sourceDeviceNo 1 and 2, each with button "1".
        for (int i = 0; i < switches.length; i++) {
            JsonObject source = new JsonObject();
            source.addProperty("sourceDeviceType", 1);
            source.addProperty("sourceDeviceNo", i + 1);
            source.addProperty("sourceDeviceName", switches[i]);
            source.addProperty("sourceButtonId", "1");
            JsonArray sources = new JsonArray();
            sources.add(source);
            JsonObject scene = new JsonObject();
            scene.addProperty("linkageSceneId", i + 1);
            scene.add("linkageSceneSourceList", sources);
            scenes.add(scene);
        }
        gateway.add("linkageScenes", scenes);
        home.add("devices", gateway);
        return gateway;
    }

    /** A linkage as addSwitch keeps it: the switch turns the unit's fresh air on. */
    static void linkToUnit(SmartHome home, String gatewayId, int sceneId, String unitId) {
        JsonObject unit = new JsonObject();
        unit.addProperty("deviceType", 2);
        unit.addProperty("deviceId", unitId);
        unit.addProperty("nwActionStatus", 1);
        // An empty airConditioningList means the linkage sets no air conditioner.
        unit.add("airConditioningList", new JsonArray());
        JsonObject link = new JsonObject();
        link.addProperty("lightGWDeviceId", gatewayId);
        link.addProperty("linkageSceneId", sceneId);
        // control 1 marks this unit linkage; the editor test expects control 2 for a sleep-scene
        // link.
        link.addProperty("control", 1);
        link.add("innovationSettingInfo", unit);
        home.add("switches", link);
    }
}
