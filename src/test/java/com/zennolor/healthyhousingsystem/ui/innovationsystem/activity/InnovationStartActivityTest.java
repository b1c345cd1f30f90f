/*
 * Robolectric tests of the fresh-air unit screens and the way they exchange status with the test
 * cloud. The unit helper seeds the unit, its status and one named air conditioner into the home.
 * open then resets the static InnovationStateManager, adjusts the status and runs
 * InnovationStartActivity. The start activity chooses which screen to launch next, and started
 * picks that screen's intent out of the activities it started. Robolectric only records the status
 * service, so cases build and start it by hand with the captured intent. Cases pause the
 * choreographer before building the unit's screens, and the @After method unpauses it and clears
 * ValueCache, so no case inherits another case's frame clock or cached values.
 */
package com.zennolor.healthyhousingsystem.ui.innovationsystem.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


import ch.ielse.view.SwitchView;

import com.google.gson.JsonObject;
import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.fragment.SmartHome;
import com.zennolor.healthyhousingsystem.ui.innovationsystem.service.InnovationStatusService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.innovation.support.InnovationStateManager;
import app.innovation.support.InnovationStatusHandler;
import app.innovation.support.Throttle;
import app.innovation.support.ValueCache;
import cloud.DeviceCalls;
import testsupport.AppHost;
import testsupport.AppTestRunner;
import testsupport.CloudCalls;
import testsupport.Session;

@RunWith(AppTestRunner.class)
public class InnovationStartActivityTest {
    /**
     * The unit id every case seeds through unit and opens by its device_id extra.
     */
    static final String UNIT = "INNO0000120001";

    /**
     * Opening a unit reads its status and its air conditioners' names, starts the status service and hands on to
     * the unit's home screen; while that screen is current the service asks for the status every 2 s, and the home
     * screen's all-on key (confirmed) goes out as setInnovationStatus. The home screen's sun view animates without end:
     * frames wait for the clock (the choreographer paused) and the looper is driven by time (AppHost.waitFor).
     */
    @Test
    public void unitOpensOnItsHomeScreenPollsAndSendsAllOn() throws Exception {
        SmartHome home = new SmartHome(Session.signIn());
        // The manager's static instance is cleared so that status held from an earlier case is not
        // reused.
        InnovationStateManager.instance = null;
        unit(home);
        // Both counts are taken before the start screen opens, so the waits below look only for
        // new requests.
        int asked = CloudCalls.count("getInnovationStatus");
        int named = CloudCalls.count("getInnovationName");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InnovationStartActivity.class)
                .putExtra("device_id", UNIT).putExtra("device_name", "Air unit");
        InnovationStartActivity start = Robolectric.buildActivity(InnovationStartActivity.class, intent).setup().get();
        assertTrue(CloudCalls.waitForCall("getInnovationStatus", asked + 1));
        assertEquals(UNIT, CloudCalls.last("getInnovationStatus").get("deviceId").getAsString());
        assertTrue(CloudCalls.waitForCall("getInnovationName", named + 1));
        Intent[] next = new Intent[1];
        // A one-element array holds the intent because the lambda cannot assign a local; the wait
        // polls until some activity has been started.
        assertTrue(AppHost.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        assertEquals(InnovationHomeActivity.class.getName(), next[0].getComponent().getClassName());
        // The start screen finishes itself once it has handed on to the home screen.
        assertTrue(start.isFinishing());
        // The service intent is taken now, so the service can be built with it below.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("inno_action_start", service.getAction());

        ShadowChoreographer.setPaused(true);
        InnovationHomeActivity unitHome = Robolectric.buildActivity(InnovationHomeActivity.class, next[0]).setup().get();
        // Robolectric only records a started service, so the service is created and started here
        // by hand with the captured intent (flags 0, start id 1).
        Robolectric.buildService(InnovationStatusService.class, service).create().startCommand(0, 1);
        int polls = CloudCalls.count("getInnovationStatus");
        assertTrue(CloudCalls.waitForCall("getInnovationStatus", polls + 1));
        long first = SystemClock.uptimeMillis();
        // The gap between two polls is measured on the uptime clock that the driven looper
        // advances. For example, a first poll at t and a second at t+2000 passes; a gap of 2600 or
        // more fails.
        assertTrue(CloudCalls.waitForCall("getInnovationStatus", polls + 2));
        long gap = SystemClock.uptimeMillis() - first;
        assertTrue("polled after " + gap + " ms", gap >= 2000 && gap < 2600);
        AppHost.screenshot(unitHome, "s12-innovation-home");

        int sets = CloudCalls.count("setInnovationStatus");
        // The tap opens a confirm dialog; only pressing its confirm view sends the request.
        AppHost.tap(unitHome.findViewById(R.id.onLayout));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.findViewById(R.id.txt_confirm).performClick();
        assertTrue(CloudCalls.waitForCall("setInnovationStatus", sets + 1));
        assertEquals(0, CloudCalls.last("setInnovationStatus").get("keyS").getAsInt());
        // The test cloud must also have stored keyS 0 in the device row's status.
        assertEquals(0, home.row("devices", "deviceId", UNIT).getAsJsonObject("status").get("keyS").getAsInt());

        AppHost.tap(unitHome.findViewById(R.id.rl_tab_manual));
        // Each tab's views appear only after its content is attached, so every tap is followed by
        // a wait for the next view.
        assertTrue(AppHost.waitFor(() -> unitHome.findViewById(R.id.tab_wind_layout) != null));
        AppHost.tap(unitHome.findViewById(R.id.tab_wind_layout));
        assertTrue(AppHost.waitFor(() -> unitHome.findViewById(R.id.ordinaryVentilationBtn) != null));
        sets = CloudCalls.count("setInnovationStatus");
        AppHost.tap(unitHome.findViewById(R.id.ordinaryVentilationBtn));
        assertTrue(CloudCalls.waitForCall("setInnovationStatus", sets + 1));
        // The ventilation button sends vwcM 2 together with vwcS 1, and the device row keeps vwcM
        // 2.
        assertEquals(2, CloudCalls.last("setInnovationStatus").get("vwcM").getAsInt());
        assertEquals(1, CloudCalls.last("setInnovationStatus").get("vwcS").getAsInt());
        assertEquals(2, home.row("devices", "deviceId", UNIT).getAsJsonObject("status").get("vwcM").getAsInt());
        AppHost.screenshot(unitHome, "s12-innovation-manual-fresh-air");
    }

    /**
     * The other two screens: an offline unit opens on the Wi-Fi-off screen (flag 2); once the unit is back online
     * in vacation mode (aiM 4, no air conditioner on) the polled status moves on to the vacation screen, whose power key
     * ends the vacation (setInnovationStatus aiM 0).
     */
    @Test
    public void offlineUnitWaitsOnWifiOffThenItsVacationIsEnded() throws Exception {
        SmartHome home = new SmartHome(Session.signIn());
        InnovationStateManager.instance = null;
        unit(home);
        JsonObject status = SmartHome.unitStatus();
        status.addProperty("offline", 1);
        status.addProperty("aiM", 4);
        // The status is written back as a JSON string into the device's status field, offline 1
        // and aiM 4.
        DeviceCalls.setDeviceField(home.session.home, UNIT, "status", status.toString());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InnovationStartActivity.class)
                .putExtra("device_id", UNIT).putExtra("device_name", "Air unit");
        Robolectric.buildActivity(InnovationStartActivity.class, intent).setup();
        Intent wifiOffIntent = started(InnovationWifiOffActivity.class);
        // The flag extra defaults to 0 when missing, so reading 2 proves it was set.
        assertEquals(2, wifiOffIntent.getIntExtra("flag", 0));
        // The service intent is taken before the Wi-Fi-off screen is built, so the service can
        // then be driven by hand.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        ShadowChoreographer.setPaused(true);
        InnovationWifiOffActivity wifiOff = Robolectric.buildActivity(InnovationWifiOffActivity.class, wifiOffIntent).setup().get();
        AppHost.screenshot(wifiOff, "s12-innovation-wifi-off");
        Robolectric.buildService(InnovationStatusService.class, service).create().startCommand(0, 1);
        int polls = CloudCalls.count("getInnovationStatus");
        assertTrue(CloudCalls.waitForCall("getInnovationStatus", polls + 1));

        status.addProperty("offline", 0);
        // With offline back at 0, a later poll leads the app to start the vacation screen, and
        // started waits for that intent.
        DeviceCalls.setDeviceField(home.session.home, UNIT, "status", status.toString());
        InnovationVacationActivity vacation = Robolectric.buildActivity(InnovationVacationActivity.class,
                started(InnovationVacationActivity.class)).setup().get();
        assertTrue(vacation.powerOn);
        AppHost.screenshot(vacation, "s12-innovation-vacation");
        int sets = CloudCalls.count("setInnovationStatus");
        AppHost.tap(vacation.findViewById(R.id.iv_Power));
        assertTrue(CloudCalls.waitForCall("setInnovationStatus", sets + 1));
        assertEquals(0, CloudCalls.last("setInnovationStatus").get("aiM").getAsInt());
        assertEquals(0, home.row("devices", "deviceId", UNIT).getAsJsonObject("status").get("aiM").getAsInt());
    }

    /** Air conditioners all going off show the mode-changed dialog once; the later polls lead to the vacation screen. */
    @Test
    public void airConditionersGoingOffShowTheDialogOnceAndLeadToVacation() throws Exception {
        SmartHome home = new SmartHome(Session.signIn());
        InnovationStateManager.instance = null;
        // unit returns the device object; its status is edited here and then written back with
        // setDeviceField.
        JsonObject status = unit(home).getAsJsonObject("status");
        status.addProperty("aiM", 4);
        DeviceCalls.setDeviceField(home.session.home, UNIT, "status", status.toString());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InnovationStartActivity.class)
                .putExtra("device_id", UNIT).putExtra("device_name", "Air unit");
        Robolectric.buildActivity(InnovationStartActivity.class, intent).setup();
        Intent unitHome = started(InnovationHomeActivity.class);
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        ShadowChoreographer.setPaused(true);
        Robolectric.buildActivity(InnovationHomeActivity.class, unitHome).setup();
        Robolectric.buildService(InnovationStatusService.class, service).create().startCommand(0, 1);
        int named = CloudCalls.count("getInnovationName");
        // The baseline is a name request made after the service starts; the dialogs shown so far
        // are counted as the second baseline.
        assertTrue(CloudCalls.waitForCall("getInnovationName", named + 1));
        int shown = ShadowDialog.getShownDialogs().size();

        // acS1 goes from the 1 set by unit to 0, while aiM stays 4.
        status.addProperty("acS1", 0);
        DeviceCalls.setDeviceField(home.session.home, UNIT, "status", status.toString());
        // Waits for three more name requests than the baseline, so several rounds pass after the
        // change before dialogs are counted.
        assertTrue(CloudCalls.waitForCall("getInnovationName", named + 4));
        AppHost.finishCalls();
        // Exactly one new dialog across those rounds: the change is reported once, not once per
        // poll.
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        started(InnovationVacationActivity.class);
    }

    /** Vacation turned off and on again on its screen shows the vacation animation again. */
    @Test
    public void vacationOffAndOnShowsItsAnimationAgain() throws Exception {
        // open with aiM 4 and acS1 0 leads to the vacation screen.
        InnovationVacationActivity vacation = Robolectric.buildActivity(InnovationVacationActivity.class,
                open(4, 0, InnovationVacationActivity.class)).setup().get();
        AppHost.tap(vacation.findViewById(R.id.iv_Power));
        // Cleared between the two taps so the second one, made straight after the first, is
        // handled rather than held back.
        Throttle.lastTime = 0;
        AppHost.tap(vacation.findViewById(R.id.iv_Power));
        assertTrue(vacation.powerOn);
        assertEquals(View.VISIBLE, vacation.gifImageView.getVisibility());
    }

    /** Once the unit reports vacation, the home list's switch refused by the status dialog keeps its position. */
    @Test
    public void homeSwitchRefusedInVacationKeepsItsPosition() {
        InnovationHomeActivity unitHome = Robolectric.buildActivity(InnovationHomeActivity.class,
                open(0, 1, InnovationHomeActivity.class)).setup().get();
        // The smart_id_211 tap brings up the list that holds inno_msv_on_off; the wait covers its
        // late attachment.
        AppHost.tap(unitHome.findViewById(R.id.smart_id_211));
        assertTrue(AppHost.waitFor(() -> unitHome.findViewById(R.id.inno_msv_on_off) != null));
        // aiM is set to 4 directly on the manager's current value after the screen is up, so the
        // switch tap meets the vacation state without a poll.
        InnovationStateManager.getInstance().deviceData.getValue().setAiM(4);
        SwitchView row = unitHome.findViewById(R.id.inno_msv_on_off);
        // The switch position is read before the tap and compared afterwards: the refused tap must
        // not flip it.
        boolean was = row.isOpened();
        AppHost.tap(row);
        AppHost.tap(unitHome.findViewById(R.id.rl_tab_ai)); // leaves the sun view, whose animation never ends
        assertEquals(was, row.isOpened());
    }

    /** Once the unit reports vacation, a manual air row's switch refused by the status dialog keeps its position. */
    @Test
    public void manualAirSwitchRefusedInVacationKeepsItsPosition() {
        InnovationHomeActivity unitHome = Robolectric.buildActivity(InnovationHomeActivity.class,
                open(0, 1, InnovationHomeActivity.class)).setup().get();
        AppHost.tap(unitHome.findViewById(R.id.rl_tab_manual));
        assertTrue(AppHost.waitFor(() -> unitHome.findViewById(R.id.tab_air_layout) != null));
        AppHost.tap(unitHome.findViewById(R.id.tab_air_layout));
        assertTrue(AppHost.waitFor(() -> unitHome.findViewById(R.id.modeSwitch) != null));
        // Vacation is set only after the manual air tab is showing, the same way as for the home
        // list switch.
        InnovationStateManager.getInstance().deviceData.getValue().setAiM(4);
        SwitchView row = unitHome.findViewById(R.id.modeSwitch);
        boolean was = row.isOpened();
        AppHost.tap(row);
        assertEquals(was, row.isOpened());
    }

    /** The running humidifier switched off on its manual tab stays shown off. */
    @Test
    public void humidifierSwitchedOffStaysOff() {
        InnovationHomeActivity unitHome = Robolectric.buildActivity(InnovationHomeActivity.class,
                open(0, 1, InnovationHomeActivity.class)).setup().get();
        AppHost.tap(unitHome.findViewById(R.id.rl_tab_manual));
        assertTrue(AppHost.waitFor(() -> unitHome.findViewById(R.id.tab_humidity_layout) != null));
        AppHost.tap(unitHome.findViewById(R.id.tab_humidity_layout));
        assertTrue(AppHost.waitFor(() -> unitHome.findViewById(R.id.switchView_237) != null));
        SwitchView humidifier = unitHome.findViewById(R.id.switchView_237);
        // open sets hcS 1, so the humidifier switch starts opened.
        assertTrue(humidifier.isOpened());
        AppHost.tap(humidifier);
        assertFalse(humidifier.isOpened());
    }

    /** The smart mode tab centres the running mode's card and shows that mode, also when the app comes back to it. */
    @Test
    public void aiTabCentresTheRunningModesCard() {
        ActivityController<InnovationHomeActivity> screen = Robolectric.buildActivity(InnovationHomeActivity.class,
                open(1, 1, InnovationHomeActivity.class)).setup();
        InnovationHomeActivity unitHome = screen.get();
        AppHost.tap(unitHome.findViewById(R.id.rl_tab_ai)); // leaves the sun view, whose animation never ends
        assertTrue(AppHost.waitFor(() -> unitHome.findViewById(R.id.recyclerView) != null));
        // Frames must run for the list to lay out and centre, so the choreographer is unpaused
        // here; pausing and resuming covers the return to the app.
        ShadowChoreographer.setPaused(false);
        screen.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // a few frames: laid out, centred, reported
        RecyclerView cards = unitHome.findViewById(R.id.recyclerView);
        View card = cards.getLayoutManager().findViewByPosition(0);
        // The card's centre must lie within 1 px of the list's centre; for example, a width of
        // 1080 gives 540, and a card from 340 to 740 is centred at 540.
        assertEquals(cards.getWidth() / 2f, (card.getLeft() + card.getRight()) / 2f, 1f);
        // The current mode's name is compared with this string as it stands.
        assertEquals("标准模式", unitHome.aiFragment.currentMode.name);
    }

    /** Opens a unit whose humidifier runs, in AI mode aiM with air conditioner 1 at acS1; the screen it leads to. */
    static Intent open(int aiM, int acS1, Class<?> screen) {
        SmartHome home = new SmartHome(Session.signIn());
        InnovationStateManager.instance = null;
        // Sets aiM, acS1 and hcS on the seeded status and writes it back before the start screen
        // reads it.
        JsonObject status = unit(home).getAsJsonObject("status");
        status.addProperty("aiM", aiM);
        status.addProperty("acS1", acS1);
        status.addProperty("hcS", 1);
        DeviceCalls.setDeviceField(home.session.home, UNIT, "status", status.toString());
        // Only the start screen's side effect matters here, namely the intent of the next screen
        // it starts, so its controller is discarded.
        Robolectric.buildActivity(InnovationStartActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                InnovationStartActivity.class).putExtra("device_id", UNIT).putExtra("device_name", "Air unit")).setup();
        Intent next = started(screen);
        // Paused after the start screen and before the caller builds the returned screen, whose
        // sun view would otherwise keep drawing frames.
        ShadowChoreographer.setPaused(true);
        return next;
    }

    /** The next screen of this type the app started (the status service may start others meanwhile). */
    static Intent started(Class<?> screen) {
        Intent[] found = new Intent[1];
        AppHost.waitFor(() -> {
            // Takes started intents one at a time until one names the wanted class. Intents that
            // do not match are used up and lost, and found[0] stays null for them.
            for (Intent i; found[0] == null && (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                found[0] = screen.getName().equals(i.getComponent().getClassName()) ? i : null;
            }
            return found[0] != null;
        });
        // The failure message names the screen that never started.
        assertTrue("no " + screen.getSimpleName(), found[0] != null);
        return found[0];
    }

    @After
    public void frameClock() {
        // Cases pause the choreographer, so it is unpaused here for the next case.
        ShadowChoreographer.setPaused(false);
        ValueCache.getInstance().clear(); // values a case sent stay cached for 80 s, across cases
    }

    /**
     * Changes less than 1 s apart go out as one setInnovationStatus; a change after that starts a new request in which
     * the earlier fields are back to "leave as it is" (3), so the unit keeps what it was sent before.
     */
    @Test
    public void changesWithinOneSecondAreSentTogether() {
        SmartHome home = new SmartHome(Session.signIn());
        unit(home);
        int before = CloudCalls.count("setInnovationStatus");
        // A handler for UNIT built directly, with null as its first argument, so the test drives
        // the batching without any screen.
        InnovationStatusHandler handler = new InnovationStatusHandler(null, UNIT);

        // Each value is cached with 80000 as its third argument, the same span that the @After
        // comment gives for cached values.
        handler.cacheValue("vwcS", 1, 80000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        handler.cacheValue("vwcW", 2, 80000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        SmartHome.settle(300);
        // vwcS is cached at 0 ms and vwcW at 400 ms; 900 ms after vwcW and a settle, no request
        // has gone out yet.
        assertEquals(before, CloudCalls.count("setInnovationStatus"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // Another 200 ms later one request carries both fields.
        assertTrue(CloudCalls.waitForCall("setInnovationStatus", before + 1));
        JsonObject first = CloudCalls.last("setInnovationStatus");
        assertEquals(1, first.get("vwcS").getAsInt());
        assertEquals(2, first.get("vwcW").getAsInt());

        handler.cacheValue("vwcM", 2, 80000);
        // vwcM, cached after the first request, goes out alone 1100 ms later, with vwcS set to 3
        // in that request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(CloudCalls.waitForCall("setInnovationStatus", before + 2));
        JsonObject second = CloudCalls.last("setInnovationStatus");
        assertEquals(2, second.get("vwcM").getAsInt());
        assertEquals(3, second.get("vwcS").getAsInt());
        // Exactly two requests since the baseline: the two early changes were merged into one.
        assertEquals(before + 2, CloudCalls.count("setInnovationStatus"));
        JsonObject status = home.row("devices", "deviceId", UNIT).getAsJsonObject("status");
        // The device row keeps vwcS 1, because the second request's 3 does not overwrite it, and
        // it holds all three sent values.
        assertEquals(1, status.get("vwcS").getAsInt());
        assertEquals(2, status.get("vwcW").getAsInt());
        assertEquals(2, status.get("vwcM").getAsInt());
    }

    /** A bound fresh-air unit that has reported its status, with air conditioner 1 named. */
    static JsonObject unit(SmartHome home) {
        // A new device of type DeviceCalls.INNOVATION under UNIT, named "Air unit".
        JsonObject unit = SmartHome.newDevice(UNIT, "Air unit", DeviceCalls.INNOVATION);
        JsonObject status = SmartHome.unitStatus();
        // vwcS starts at 0, so a later 1 or 2 is a change; acS1 1 and acTe1 24 describe air
        // conditioner 1.
        status.addProperty("vwcS", 0);
        status.addProperty("acS1", 1);
        status.addProperty("acTe1", 24);
        status.addProperty("tAS1", 1);
        unit.add("status", status);
        JsonObject ac = new JsonObject();
        ac.addProperty("airConditioningId", 1);
        ac.addProperty("airConditioningName", "Living AC");
        // One air conditioner, id 1, named "Living AC", which is the name the screens show for it.
        com.google.gson.JsonArray acs = new com.google.gson.JsonArray();
        acs.add(ac);
        unit.add("airConditioners", acs);
        // Adds the device to the home's devices table; callers that change its status afterwards
        // write it back with DeviceCalls.setDeviceField.
        home.add("devices", unit);
        return unit;
    }
}
