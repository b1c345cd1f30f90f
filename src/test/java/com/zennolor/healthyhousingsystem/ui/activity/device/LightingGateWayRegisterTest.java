package com.zennolor.healthyhousingsystem.ui.activity.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.zennolor.healthyhousingsystem.viewmodel.devicemodel.LightingGwModel;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.ui.fragment.support.DeviceSession;
import cloud.DeviceCalls;
import devices.LightingGatewayStub;
import testsupport.AppHost;
import testsupport.AppTestRunner;

@RunWith(AppTestRunner.class)
public class LightingGateWayRegisterTest {
    private LightingGatewayStub gateway;

    @Before
    public void startGateway() throws Exception {
        // The gateway's fixed LAN key, as the app's DeviceClient uses it.
        System.setProperty("gateway.aes", "0123456789012345");
        gateway = LightingGatewayStub.start("GW" + System.nanoTime());
        gateway.addScene(1, "Relax").addScene(2, "Dinner");
    }

    @After
    public void stopGateway() {
        gateway.close();
    }

    /** D5 (and D17): register the gateway found on the LAN: RSA then AES handshake, then lightGWBinding; the success screen follows. */
    @Test
    public void registeringTheFoundGatewayBindsItToTheHome() throws Exception {
        DeviceSession session = DeviceSession.signIn();
        Activity result = register();
        assertTrue(result + " " + gateway.received() + " " + DeviceSession.trace(), result instanceof LightingGateWayRegisterSuccess);
        assertTrue(result.getIntent().getBooleanExtra("cloudRegistered", false));
        List<String> paths = gateway.received().stream().map(r -> r.path).collect(Collectors.toList());
        assertEquals(List.of("/EntryUser", "/VerifyServer", "/VerifyClient", "/AESTrans"), paths.subList(0, 4));
        assertEquals(1, gateway.sessions.size());
        List<String> gateways = DeviceCalls.deviceIds(session.home, DeviceCalls.LIGHTING);
        assertEquals(1, gateways.size());
        JsonObject bound = JsonParser.parseString(DeviceCalls.deviceJson(session.home, gateways.get(0))).getAsJsonObject();
        assertEquals("Dinner", bound.getAsJsonArray("scenes").get(1).getAsJsonObject().get("sceneName").getAsString());
        AppHost.screenshot(result, "devices-gateway-registered");
    }

    /** Settings, "register a gateway", the confirmation and Next: the screen the registration ends on. */
    private Activity register() {
        DeviceSession.onWifi();
        SelectSettingLightingGwActivity settings = Robolectric.buildActivity(SelectSettingLightingGwActivity.class).setup().get();
        DeviceSession.tap(settings.lightingGwRegister);
        LightingGateWayRegister register = (LightingGateWayRegister) AppHost.next();
        DeviceSession.tap(register.radioButton);
        DeviceSession.tap(register.btnNext);
        return AppHost.next();
    }

    /** D6: deleting a registered gateway from its system settings unregisters this phone on the LAN (phone_unregister, /DeleteUser). */
    @Test
    public void deletingTheGatewayUnregistersThePhoneOnTheLan() throws Exception {
        DeviceSession.signIn();
        assertTrue(register() instanceof LightingGateWayRegisterSuccess);
        // The gateway's row in the settings list, as LightingGwSettingClickListener opens it.
        LightingGwModel row = new LightingGwModel();
        row.setHashedDeviceId(gateway.deviceId);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), LightingSystemSettingActivity.class)
                .putExtra("device", row).putExtra("position", 0);
        LightingSystemSettingActivity system = Robolectric.buildActivity(LightingSystemSettingActivity.class, open).setup().get();

        DeviceSession.tap(system.findViewById(2131296653));
        DeviceSession.confirmDialog();

        // The app scans for the gateway again (about 6 s) before it unbinds.
        DeviceSession.await(() -> gateway.received().stream().anyMatch(r -> r.path.equals("/DeleteUser")), () -> String.valueOf(gateway.received()));
        assertTrue(gateway.received().stream().anyMatch(r -> r.body.contains("phone_unregister")));
        assertTrue(gateway.sessions.isEmpty());
    }
}
