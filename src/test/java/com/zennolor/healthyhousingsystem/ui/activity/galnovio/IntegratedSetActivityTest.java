/*
 * Drives the smart tab's integrated scene settings list and editor against seeded cloud tables
 * held by SmartHome. Scenes are added at the cloud through IntegratedFragmentTest.addScene, and
 * openSettings reaches the list by tapping the settings button on a freshly built start screen.
 * Edits go through child screens (editor, scene choice, name entry) whose controllers are handed
 * back to the editor with SmartHome.back, and outcomes are checked by waiting on the recorded
 * cloud calls and on the stored integrations table. Because the list reads its scenes when opened,
 * tests that change the cloud afterwards finish the list and open a new one.
 */
package com.zennolor.healthyhousingsystem.ui.activity.galnovio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.activity.StartActivity;
import com.zennolor.healthyhousingsystem.ui.fragment.SmartHome;
import com.zennolor.healthyhousingsystem.ui.fragment.smart.IntegratedFragmentTest;
import com.zennolor.healthyhousingsystem.ui.weight.combine.IntegratedItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import cloud.DeviceCalls;
import testsupport.AppHost;
import testsupport.AppTestRunner;
import testsupport.CloudCalls;
import testsupport.Session;

@RunWith(AppTestRunner.class)
public class IntegratedSetActivityTest {

    /** The settings list shows every scene; a scene whose air unit left the home is flagged. */
    @Test
    public void settingsListFlagsSceneWithUnboundUnit() throws Exception {
        SmartHome home = new SmartHome(Session.signIn());
        // Only UNIT41 is bound to the home; the second scene names UNIT42, which has no unit here.
        home.unit("UNIT41", 1, "Living AC");
        IntegratedFragmentTest.addScene(home, "Morning", "UNIT41");
        IntegratedFragmentTest.addScene(home, "Gone unit", "UNIT42");

        IntegratedSetActivity set = openSettings(home);
        // The list is checked only after the bound device info has been fetched, since the flag
        // depends on which units are bound.
        assertTrue(CloudCalls.waitForCall("getBindDevInfo", 1));
        TextView gone = IntegratedFragmentTest.waitForText(set, "Gone unit");
        assertNotNull(gone);
        assertNotNull(IntegratedFragmentTest.waitForText(set, "Morning"));
        // The view with this id found beside each row by SmartHome.near is visible only for the
        // scene whose unit is not bound.
        assertEquals(View.VISIBLE, SmartHome.near(gone, 2131296491).getVisibility());
        assertEquals(View.GONE, SmartHome.near(SmartHome.findText(set, "Morning"), 2131296491).getVisibility());
        assertTrue(set.addScene.isClickable());
        AppHost.screenshot(set, "s4-integrated-settings");
    }

    /** Scene cap: with 32 integrated scenes the add button no longer opens the editor. */
    @Test
    public void addButtonStopsAtThirtyTwoScenes() throws Exception {
        SmartHome home = new SmartHome(Session.signIn());
        home.unit("UNIT43", 1, "Living AC");
        // Thirty-one scenes leave the add button clickable; the thirty-second is then added at the
        // cloud rather than through the screen.
        for (int i = 1; i <= 31; i++) {
            IntegratedFragmentTest.addScene(home, "Scene " + i, "UNIT43");
        }
        IntegratedSetActivity set = openSettings(home);
        assertNotNull(IntegratedFragmentTest.waitForText(set, "Scene 1"));
        assertTrue(AppHost.waitFor(() -> set.addScene.isClickable()));

        IntegratedFragmentTest.addScene(home, "Scene 32", "UNIT43");
        set.finish();
        // A new list is opened so it loads all 32 scenes; the old one is finished first.
        IntegratedSetActivity full = openSettings(home);
        assertNotNull(IntegratedFragmentTest.waitForText(full, "Scene 1"));
        // The wait lets loading finish, so the not-clickable check sees the state after the list
        // has read its scenes.
        SmartHome.settle(500);
        assertFalse(full.addScene.isClickable());
    }

    /** A scene is renamed in its editor and saved (updIntegration), then deleted (delIntegration). */
    @Test
    public void sceneIsRenamedAndDeleted() throws Exception {
        SmartHome home = new SmartHome(Session.signIn());
        home.unit("UNIT51", 1, "Living AC");
        JsonObject scene = IntegratedFragmentTest.addScene(home, "Evening", "UNIT51");
        IntegratedSetActivity set = openSettings(home);
        TextView row = IntegratedFragmentTest.waitForText(set, "Evening");
        SmartHome.settle(300);
        // The view beside the row with this id opens the scene's editor.
        AppHost.tap(SmartHome.near(row, 2131296432));
        ActivityController<IntegratedEditActivity> editScreen = SmartHome.next();
        IntegratedEditActivity edit = editScreen.get();

        AppHost.tap(edit.control_edit.clickLayout);
        SetIntegratedNameActivity name = SmartHome.<SetIntegratedNameActivity>next().get();
        name.name.setText("Dusk");
        AppHost.tap(name.saveSceneName);
        SmartHome.back(editScreen, name, true);
        assertNotNull(IntegratedFragmentTest.waitForText(edit, "Dusk"));

        AppHost.tap(edit.saveBtn);
        assertTrue(CloudCalls.waitForCall("updIntegration", 1));
        JsonObject sent = CloudCalls.last("updIntegration").getAsJsonObject("integrationSceneInfo");
        assertEquals("Dusk", sent.get("integrationName").getAsString());
        // The update carries the seeded scene's own integration id, so the save changes that scene
        // instead of adding a new one.
        assertEquals(scene.get("integrationId").getAsInt(), sent.get("integrationId").getAsInt());
        // The cloud's integrations table holds one scene, whose name must become "Dusk".
        assertTrue(AppHost.waitFor(() -> "Dusk".equals(home.table("integrations").get(0).get("integrationName").getAsString())));
        assertTrue(AppHost.waitFor(edit::isFinishing));

        set.finish();
        IntegratedSetActivity again = openSettings(home);
        TextView renamed = IntegratedFragmentTest.waitForText(again, "Dusk");
        SmartHome.settle(300);
        AppHost.tap(SmartHome.near(renamed, 2131296432));
        IntegratedEditActivity second = (IntegratedEditActivity) AppHost.next();
        // The title bar's subtitle starts deletion; the dialog's right button below confirms it.
        AppHost.tap(second.titlebar.subtitleView);
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.smart_3_dialog_right_button_text));
        assertTrue(CloudCalls.waitForCall("delIntegration", 1));
        // Deletion is confirmed both by the delIntegration call and by the table emptying.
        assertTrue(AppHost.waitFor(() -> home.table("integrations").isEmpty()));
        assertTrue(AppHost.waitFor(second::isFinishing));
    }

    /** A new scene: the add button, the unit's air conditioner chosen, a name, save (addIntegration). */
    @Test
    public void newSceneIsChosenNamedAndAdded() throws Exception {
        SmartHome home = new SmartHome(Session.signIn());
        home.unit("UNIT52", 1, "Study AC");
        IntegratedSetActivity set = openSettings(home);
        assertTrue(CloudCalls.waitForCall("getBindDevInfo", 1));
        // Tapping add before it becomes clickable would open nothing, so the test waits for it.
        assertTrue(AppHost.waitFor(() -> set.addScene.isClickable()));
        SmartHome.settle(300);
        AppHost.tap(set.addScene);
        ActivityController<IntegratedEditActivity> editScreen = SmartHome.next();
        IntegratedEditActivity edit = editScreen.get();

        AppHost.tap(edit.addBtn);
        SceneChoiceActivity choice = SmartHome.<SceneChoiceActivity>next().get();
        TextView ac = IntegratedFragmentTest.waitForText(choice, "Study AC");
        assertNotNull("choice rows: " + choice.sceneDevices, ac);
        AppHost.screenshot(choice, "s5-scene-choice");
        View item = ac;
        // Climbs from the matched text up through its parents until it reaches the
        // IntegratedItemView holding that device's radio button.
        while (!(item instanceof IntegratedItemView)) {
            item = (View) item.getParent();
        }
        AppHost.tap(((IntegratedItemView) item).getRadioButton());
        choice.onBackPressed();
        SmartHome.back(editScreen, choice, true);

        AppHost.tap(edit.control_edit.clickLayout);
        SetIntegratedNameActivity name = SmartHome.<SetIntegratedNameActivity>next().get();
        name.name.setText("Party");
        AppHost.tap(name.saveSceneName);
        SmartHome.back(editScreen, name, true);
        // Save becomes clickable only once the scene has both a chosen device and a name.
        assertTrue(edit.saveBtn.isClickable());
        AppHost.tap(edit.saveBtn);

        assertTrue(CloudCalls.waitForCall("addIntegration", 1));
        assertTrue(AppHost.waitFor(edit::isFinishing));
        JsonObject added = home.row("integrations", "integrationName", "Party");
        assertNotNull(home.table("integrations").toString(), added);
        JsonObject unit = added.getAsJsonArray("actionSettingList").get(0).getAsJsonObject().getAsJsonObject("innovationSettingInfo");
        assertEquals("UNIT52", unit.get("deviceId").getAsString());
        // The saved action names the unit's device id and air conditioner 1, the number the unit
        // was created with in home.unit.
        assertEquals(1, unit.getAsJsonArray("airConditioningList").get(0).getAsJsonObject().get("airConditioningId").getAsInt());
    }

    /** A light whose gateway scene is gone is listed in the scene's editor, but a tap on it opens no light editor. */
    @Test
    public void lightWithGoneSceneOpensNoEditor() throws Exception {
        SmartHome home = new SmartHome(Session.signIn());
        // The gateway is bound with a single scene whose mId is 1.
        String gateway = DeviceCalls.bindGateway(home.session.home, home.session.account, "e5f6a7b8c9",
                "{\"sceneList\":[{\"mId\":1,\"name\":\"Wake\"}]}");
        // The integration's light action points at sceneId 2 on that gateway, a scene the gateway
        // does not hold.
        home.add("integrations", JsonParser.parseString("{\"integrationId\":1,\"integrationName\":\"Night\",\"actionSettingList\":"
                + "[{\"deviceType\":1,\"lightSettingInfo\":{\"deviceId\":\"" + gateway + "\",\"lanvaTecList\":[{\"sceneId\":2}]}}]}").getAsJsonObject());
        IntegratedSetActivity set = openSettings(home);
        TextView row = IntegratedFragmentTest.waitForText(set, "Night");
        SmartHome.settle(300);
        AppHost.tap(SmartHome.near(row, 2131296432));
        IntegratedEditActivity edit = SmartHome.<IntegratedEditActivity>next().get();
        assertTrue(AppHost.waitFor(() -> edit.deviceEditRecycler.getChildCount() == 1));
        AppHost.tap(edit.deviceEditRecycler.getChildAt(0));
        SmartHome.settle(300);
        // No activity was started by the tap, so no light editor opened.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The smart tab's settings button on page 0, as the user opens the list. */
    static IntegratedSetActivity openSettings(SmartHome home) {
        // Builds the start screen for the home, which shows the smart tab on page 0 where the
        // settings button lives.
        StartActivity start = home.start();
        AppHost.tap(start.findViewById(R.id.settingsButton));
        Activity next = AppHost.next();
        // Fails with the name of whatever screen opened if it is not the settings list.
        assertTrue(String.valueOf(next), next instanceof IntegratedSetActivity);
        return (IntegratedSetActivity) next;
    }

}
