/*
 * Tests of the lighting-gateway flow against a LightingGatewayStub started for each test on a
 * fresh device id, with two scenes and one pleasant-sleep entry. register() walks from the
 * settings screen to the screen the registration ends on, and other test classes call it too.
 * openSystemSettings builds the gateway's system settings screen directly for the stub's id. The
 * tests check the stub's received paths and sessions and the cloud's device records through
 * DeviceCalls and CloudCalls. firstRow, rename and cloudEntry wrap the list wait, the rename
 * screen and the cloud JSON lookup.
 */
package com.zennolor.healthyhousingsystem.ui.activity.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.zennolor.healthyhousingsystem.ui.activity.StartActivity;
import com.zennolor.healthyhousingsystem.ui.fragment.device.LightingGatewayFragmentTest;
import com.zennolor.healthyhousingsystem.viewmodel.devicemodel.LightingGwModel;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import app.config.LightingGwLiveData;
import app.device.adapter.LightingNameAdapter;
import app.ui.fragment.support.DeviceSession;
import cloud.DeviceCalls;
import devices.LightingGatewayStub;
import testsupport.AppHost;
import testsupport.AppTestRunner;
import testsupport.CloudCalls;
import testsupport.Session;

@RunWith(AppTestRunner.class)
public class LightingGateWayRegisterTest {
    /**
     * Set to null by the off-LAN test after it closes the stub, which stopGateway checks before
     * closing.
     */
    private LightingGatewayStub gateway;

    @Before
    public void startGateway() throws Exception {
        // The gateway's fixed LAN key, as the app's DeviceClient uses it.
        System.setProperty("gateway.aes", "0123456789012345");
        // The System.nanoTime suffix gives every test a different device id.
        gateway = LightingGatewayStub.start("GW" + System.nanoTime());
        // "Dinner" (scene 2) and "Dim" (the only pleasant-sleep entry) are the names the rename
        // tests look for.
        gateway.addScene(1, "Relax").addScene(2, "Dinner").addPleasantSleep(1, "Dim");
    }

    @After
    public void stopGateway() {
        if (gateway != null) {
            gateway.close();
        }
    }

    /** Register the gateway found on the LAN: RSA then AES handshake, then lightGWBinding; the success screen follows. */
    @Test
    public void registeringTheFoundGatewayBindsItToTheHome() throws Exception {
        Session session = Session.signIn();
        Activity result = register();
        // On failure, the message shows the screen reached, the requests the stub received and the
        // device session trace.
        assertTrue(result + " " + gateway.received() + " " + DeviceSession.trace(), result instanceof LightingGateWayRegisterSuccess);
        assertTrue(result.getIntent().getBooleanExtra("cloudRegistered", false));
        List<String> paths = gateway.received().stream().map(r -> r.path).collect(Collectors.toList());
        // Only the first four request paths are fixed; any requests after them are not checked.
        assertEquals(List.of("/EntryUser", "/VerifyServer", "/VerifyClient", "/AESTrans"), paths.subList(0, 4));
        // Exactly one session is open on the stub after the handshake and binding.
        assertEquals(1, gateway.sessions.size());
        List<String> gateways = DeviceCalls.deviceIds(session.home, DeviceCalls.LIGHTING);
        assertEquals(1, gateways.size());
        JsonObject bound = JsonParser.parseString(DeviceCalls.deviceJson(session.home, gateways.get(0))).getAsJsonObject();
        // Index 1 holds the second scene added, so the stub's scenes reached the cloud record in
        // the order they were added.
        assertEquals("Dinner", bound.getAsJsonArray("scenes").get(1).getAsJsonObject().get("sceneName").getAsString());
        AppHost.screenshot(result, "devices-gateway-registered");
    }

    /** Settings, "register a gateway", the confirmation and Next: the screen the registration ends on. */
    public static Activity register() {
        DeviceSession.onWifi();
        // No gateway listed from an earlier test (the list holder outlives a test; two refuse a third).
        LightingGwLiveData.LightingGwHolder.INSTANCE.setValue(new ArrayList<>());
        SelectSettingLightingGwActivity settings = Robolectric.buildActivity(SelectSettingLightingGwActivity.class).setup().get();
        AppHost.tap(settings.lightingGwRegister);
        // AppHost.next gives the screen the tap opened; the cast fails if a different screen
        // opened.
        LightingGateWayRegister register = (LightingGateWayRegister) AppHost.next();
        AppHost.tap(register.radioButton);
        AppHost.tap(register.btnNext);
        // The final screen is returned without a type check; every caller asserts it.
        return AppHost.next();
    }

    /** Deleting a registered gateway from its system settings unbinds it at the cloud (lightGWUnbinding), then unregisters this phone on the LAN (phone_unregister, /DeleteUser). */
    @Test
    public void deletingTheGatewayUnbindsItAtTheCloudAndOnTheLan() throws Exception {
        Session session = Session.signIn();
        assertTrue(register() instanceof LightingGateWayRegisterSuccess);
        LightingSystemSettingActivity system = openSystemSettings();

        // Counted before the delete, so the assertion checks exactly one new call whatever earlier
        // tests sent.
        long unbindings = CloudCalls.count("lightGWUnbinding");
        AppHost.tap(system.findViewById(2131296653));
        DeviceSession.confirmDialog();

        // The app scans for the gateway again (about 6 s) before it unbinds.
        DeviceSession.await(() -> gateway.received().stream().anyMatch(r -> r.path.equals("/DeleteUser")), () -> String.valueOf(gateway.received()));
        assertTrue(gateway.received().stream().anyMatch(r -> r.body.contains("phone_unregister")));
        // After /DeleteUser, the stub holds no session for this phone.
        assertTrue(gateway.sessions.isEmpty());
        assertEquals(unbindings + 1, CloudCalls.count("lightGWUnbinding"));
        assertTrue(DeviceCalls.deviceIds(session.home, DeviceCalls.LIGHTING).isEmpty());
    }

    /** With the gateway off the LAN, the rescan before the delete finds nothing: the retry dialog shows and the cloud keeps the binding. */
    @Test
    public void deletingAGatewayOffTheLanAsksToRetryAndKeepsItBound() throws Exception {
        Session session = Session.signIn();
        assertTrue(register() instanceof LightingGateWayRegisterSuccess);
        LightingSystemSettingActivity system = openSystemSettings();
        // Closing the stub before the delete leaves the rescan nothing to find; nulling the field
        // keeps stopGateway from closing it a second time.
        gateway.close();
        gateway = null;
        long unbindings = CloudCalls.count("lightGWUnbinding");

        AppHost.tap(system.findViewById(2131296653));
        DeviceSession.confirmDialog();

        // The retry dialog is recognised by this string, read from the activity's resources and
        // searched for among the latest dialog's views.
        String retry = system.getString(2131755297);
        DeviceSession.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && DeviceSession.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(retry));
        // No unbinding call was sent, the home still has its one gateway, and the settings screen
        // stays open.
        assertEquals(unbindings, CloudCalls.count("lightGWUnbinding"));
        assertEquals(1, DeviceCalls.deviceIds(session.home, DeviceCalls.LIGHTING).size());
        assertFalse(system.isFinishing());
    }

    /** The scene-names row lists the gateway's scenes (SetNameActivity); one renamed from there is sent (setLightGWSceneName). */
    @Test
    public void aSceneRenamedFromTheSceneListIsKeptAtTheCloud() throws Exception {
        Session session = Session.signIn();
        assertTrue(register() instanceof LightingGateWayRegisterSuccess);
        AppHost.tap(openSystemSettings().lightingSceneNameSetting);
        SetNameActivity scenes = (SetNameActivity) AppHost.next();

        // Row 0 shows "Dinner", while at the cloud "Dinner" is entry 1 of scenes, so the list's
        // order differs from the cloud record's order.
        RecyclerView.ViewHolder row = firstRow(scenes.recyclerView, 2);
        assertEquals("Dinner", ((LightingNameAdapter.LightingNameViewHolder) row).nameText.getText().toString());
        rename(row, "Supper");
        // The wait ends once the cloud's second scene reads "Supper".
        DeviceSession.await(() -> "Supper".equals(cloudEntry(session, "scenes", 1, "sceneName")));
    }

    /**
     * After the registration, lighting page, settings, the gateway, pleasant sleep: the list shows the gateway's
     * entries (LightingPleasantSleepSettingActivity); one renamed is sent (setLightGWPleasantSleepName).
     */
    @Test
    public void aPleasantSleepItemRenamedFromItsListIsKeptAtTheCloud() throws Exception {
        Session session = Session.signIn();
        assertTrue(register() instanceof LightingGateWayRegisterSuccess);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        AppHost.tap(LightingGatewayFragmentTest.openLighting(start, 2).setting);
        SelectSettingLightingGwActivity settings = (SelectSettingLightingGwActivity) AppHost.next();
        // Exactly one gateway is listed, so row 0 is the one just registered.
        AppHost.tap(firstRow(settings.recyclerView, 1).itemView);
        AppHost.tap(((LightingSystemSettingActivity) AppHost.next()).lightPleasantSleep);
        LightingPleasantSleepSettingActivity items = (LightingPleasantSleepSettingActivity) AppHost.next();

        RecyclerView.ViewHolder row = firstRow(items.recyclerView, 1);
        assertEquals("Dim", ((LightingNameAdapter.LightingNameViewHolder) row).nameText.getText().toString());
        rename(row, "Night");
        // The cloud's only pleasant-sleep entry, at index 0, must take the new name.
        DeviceSession.await(() -> "Night".equals(cloudEntry(session, "pleasantSleeps", 0, "lightPleasantSleepName")));
    }

    /** The gateway renamed from its system settings (setDeviceName with the gateway's cloud id). */
    @Test
    public void theGatewayRenamedFromItsSettingsIsKeptAtTheCloud() throws Exception {
        Session session = Session.signIn();
        assertTrue(register() instanceof LightingGateWayRegisterSuccess);
        AppHost.tap(openSystemSettings().lightingGwNameSetting);

        EquipmentNameSetting rename = (EquipmentNameSetting) AppHost.next();
        rename.nameEdit.setText("Hall");
        AppHost.tap(rename.confirmButton);
        // With a null list name, cloudEntry reads deviceName from the gateway object itself.
        DeviceSession.await(() -> "Hall".equals(cloudEntry(session, null, 0, "deviceName")));
        // The rename screen is expected to close itself after the cloud has the new name.
        DeviceSession.await(rename::isFinishing);
    }

    /** The list once it shows count rows: its first row. */
    private static RecyclerView.ViewHolder firstRow(RecyclerView list, int count) {
        // Waits for an attached adapter with exactly count items and a bound row 0. The second
        // lambda builds the failure text from the shared holder: each gateway's hashed id with its
        // scene and pleasant-sleep counts, plus the adapter's count, or -1 if there is no adapter.
        DeviceSession.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count
                && list.findViewHolderForAdapterPosition(0) != null, () -> LightingGwLiveData.LightingGwHolder.INSTANCE.getValue().stream()
                .map(g -> g.getHashedDeviceId() + ":" + g.lightingSceneList.size() + "/" + g.lightPleasantSleepList.size()).collect(Collectors.toList())
                + " items " + (list.getAdapter() == null ? -1 : list.getAdapter().getItemCount()));
        // Fetched again after the wait, because the lambda's lookup is not kept.
        return list.findViewHolderForAdapterPosition(0);
    }

    /** Taps the row, types the new name on the rename screen it opens and confirms. */
    private static void rename(RecyclerView.ViewHolder row, String name) {
        AppHost.tap(row.itemView);
        // The tapped row must open EquipmentNameSetting; the cast fails otherwise.
        EquipmentNameSetting rename = (EquipmentNameSetting) AppHost.next();
        rename.nameEdit.setText(name);
        AppHost.tap(rename.confirmButton);
    }

    /** A field of the bound gateway at the cloud, or of its index-th entry in the list named. */
    private static String cloudEntry(Session session, String list, int index, String field) {
        // Always reads the home's first lighting device; get(0) throws if none is bound.
        List<String> gateways = DeviceCalls.deviceIds(session.home, DeviceCalls.LIGHTING);
        JsonObject gw = JsonParser.parseString(DeviceCalls.deviceJson(session.home, gateways.get(0))).getAsJsonObject();
        JsonObject entry = list == null ? gw : gw.getAsJsonArray(list).get(index).getAsJsonObject();
        // Returns null when the field is absent, which the callers' "name".equals(...) checks
        // accept without throwing.
        return entry.has(field) ? entry.get(field).getAsString() : null;
    }

    /** The gateway's row in the settings list, as LightingGwSettingClickListener opens it. */
    private LightingSystemSettingActivity openSystemSettings() {
        // Only the hashed id is set on the model; the screen receives it as "device" together with
        // position 0.
        LightingGwModel row = new LightingGwModel();
        row.setHashedDeviceId(gateway.deviceId);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), LightingSystemSettingActivity.class)
                .putExtra("device", row).putExtra("position", 0);
        return Robolectric.buildActivity(LightingSystemSettingActivity.class, open).setup().get();
    }
}
