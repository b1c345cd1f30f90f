/*
 * Robolectric tests of the fresh-air device page, run against the in-process cloud. seedFreshAir
 * writes a unit, its status and one named air conditioner into the cloud under the state lock.
 * openFreshAirPage reaches the page through the device tab, and the tests then drive the app's
 * screens one after another through AppHost. Results are checked both on screen and in the cloud's
 * stored device JSON.
 */
package app.device.lightinggateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zennolor.healthyhousingsystem.ui.activity.StartActivity;
import com.zennolor.healthyhousingsystem.ui.activity.device.EquipmentNameSetting;
import com.zennolor.healthyhousingsystem.ui.activity.device.SelectSettingFreshAirActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.device.adapter.AirConditionerNameAdapter.AirConditionerNameViewHolder;
import app.device.adapter.InnovationListAdapter.InnovationViewHolder;
import app.ui.fragment.support.DeviceSession;
import cloud.CloudServer;
import cloud.DeviceCalls;
import testsupport.AppHost;
import testsupport.AppTestRunner;
import testsupport.CloudCalls;
import testsupport.Session;

@RunWith(AppTestRunner.class)
public class InnovationDeviceFragmentTest {

    /**
     * Status keys that seedFreshAir sets to 1 each; the indexed keys are added separately.
     */
    private static final String[] STATUS_FIELDS = ("raTvc oaTvc raPMC oaPMC saPMC raTeC oaTeC saTeC raHumC oaHumC raCO2C oxyC aiM"
            + " humSet teSet proM preM preSet userExh acRcmEr vwcEr hcEr ctlEr acS hcS vwcS vwcTeS vwcTe vwcM vwcW hum acTe"
            + " offline remAutoVo remHotVo remExVo tVTS tVS tHS tAS eSave coSave dryH dryM naX hcM").split(" ");

    /** A fresh-air unit in the home that reported its state, with one air conditioner named "Living AC". */
    static String seedFreshAir(Session session) throws Exception {
        JsonObject status = new JsonObject();
        for (String field : STATUS_FIELDS) {
            status.addProperty(field, 1);
        }
        // Eighteen indexed pairs, acEr1..acEr18 = 0 and acTeC1..acTeC18 = 24; index 1 then also
        // gets acS1, acTe1 and tAS1.
        for (int i = 1; i <= 18; i++) {
            status.addProperty("acEr" + i, 0);
            status.addProperty("acTeC" + i, 24);
        }
        status.addProperty("acS1", 1);
        status.addProperty("acTe1", 25);
        status.addProperty("tAS1", 1);
        // One air conditioner, id 1, named "Living AC", which becomes the settings list's first
        // row.
        JsonObject name = new JsonObject();
        name.addProperty("airConditioningId", 1);
        name.addProperty("airConditioningName", "Living AC");
        JsonArray names = new JsonArray();
        names.add(name);
        // The usrId suffix ties the unit to this account; everyListedUnitIsShown uses the "FB"
        // prefix, so its second unit gets a distinct id.
        String unit = "FA" + session.account.usrId;
        // Holding CloudServer.state across the four writes keeps them from interleaving with other
        // code that locks the same object.
        synchronized (CloudServer.state) {
            DeviceCalls.addElectronics(session.account, unit, "Air", DeviceCalls.INNOVATION, "12TC1C");
            DeviceCalls.bindOwnedToHome(session.home, session.account, unit);
            // Both fields are stored as JSON text, not as nested objects.
            DeviceCalls.setDeviceField(session.home, unit, "status", status.toString());
            DeviceCalls.setDeviceField(session.home, unit, "airConditioners", names.toString());
        }
        return unit;
    }

    /**
     * Taps the view with that raw id to reach the device tab, then picks tab index 1 and waits
     * until that tab's adapter has rows and its add button is enabled, so callers can tap it at
     * once.
     */
    static InnovationDeviceFragment openFreshAirPage(StartActivity start) {
        AppHost.tap(start.findViewById(2131297378));
        DeviceSession.await(() -> start.deviceFragment != null && start.deviceFragment.tabLayout != null);
        start.deviceFragment.tabLayout.getTabAt(1).select();
        DeviceSession.await(() -> start.deviceFragment.secondTabFragment != null
                && start.deviceFragment.secondTabFragment.adapter != null
                && start.deviceFragment.secondTabFragment.adapter.getItemCount() > 0
                && start.deviceFragment.secondTabFragment.addButton.isEnabled());
        return start.deviceFragment.secondTabFragment;
    }

    /** The fresh-air page shows the home's unit; its settings list the air conditioners, and one is renamed. */
    @Test
    public void freshAirUnitIsShownAndAnAirConditionerRenamed() throws Exception {
        Session session = Session.signIn();
        String unit = seedFreshAir(session);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        InnovationDeviceFragment page = openFreshAirPage(start);
        // The row must be bound before it can be cast and read.
        DeviceSession.await(() -> page.deviceRecyclerView.findViewHolderForAdapterPosition(0) != null);
        InnovationViewHolder row = (InnovationViewHolder) page.deviceRecyclerView.findViewHolderForAdapterPosition(0);
        // The row shows the app's innovation_title string, not the "Air" name given at
        // registration.
        assertEquals(start.getString(com.zennolor.healthyhousingsystem.R.string.innovation_title), row.nameView.getText().toString());
        // Waits for the page's own getInnovationName request before the screenshot.
        DeviceSession.await(() -> CloudCalls.count("getInnovationName") > 0);
        AppHost.screenshot(start, "devices-fresh-air");

        AppHost.tap(page.addButton);
        // AppHost.next returns the activity the tap started.
        SelectSettingFreshAirActivity settings = (SelectSettingFreshAirActivity) AppHost.next();
        // The second supplier builds the failure message from the row count and the list height.
        DeviceSession.await(() -> settings.recyclerView.findViewHolderForAdapterPosition(0) != null,
                () -> "rows " + settings.recyclerView.getAdapter().getItemCount() + " height " + settings.recyclerView.getHeight());
        AirConditionerNameViewHolder ac = (AirConditionerNameViewHolder) settings.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("Living AC", ac.nameText.getText().toString());
        // A rename row (the scene and pleasant-sleep lists use the same) is as high as its name, not the list.
        assertTrue(ac.itemView.getHeight() < settings.recyclerView.getHeight() / 2);

        // Renaming happens on a separate EquipmentNameSetting screen opened from the row.
        AppHost.tap(ac.itemView);
        EquipmentNameSetting rename = (EquipmentNameSetting) AppHost.next();
        rename.nameEdit.setText("Bedroom AC");
        AppHost.tap(rename.confirmButton);

        // Passes only once the cloud's copy of airConditioners[0] carries the new name, so the
        // rename must have reached the cloud.
        DeviceSession.await(() -> "Bedroom AC".equals(JsonParser.parseString(DeviceCalls.deviceJson(session.home, unit))
                .getAsJsonObject().getAsJsonArray("airConditioners").get(0).getAsJsonObject().get("airConditioningName").getAsString()));
    }

    /** A fresh-air unit that the subsystem has not bound is listed, and the home's bound unit after it. */
    @Test
    public void everyListedUnitIsShown() throws Exception {
        Session session = Session.signIn();
        String unbound = "FB" + session.account.usrId;
        synchronized (CloudServer.state) {
            DeviceCalls.addElectronics(session.account, unbound, "Air", DeviceCalls.INNOVATION, "12TC1C");
            DeviceCalls.bindOwnedToHome(session.home, session.account, unbound);
            // subSysRegisterStatus "0" marks this unit as the one the subsystem has not bound.
            DeviceCalls.setDeviceField(session.home, unbound, "subSysRegisterStatus", "0");
        }
        // Adds the bound "FA" unit after the unbound one.
        seedFreshAir(session);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        AppHost.tap(start.findViewById(2131297378));
        DeviceSession.await(() -> start.deviceFragment != null && start.deviceFragment.tabLayout != null);
        start.deviceFragment.tabLayout.getTabAt(1).select();
        DeviceSession.await(() -> start.deviceFragment.secondTabFragment != null
                && start.deviceFragment.secondTabFragment.adapter != null
                && start.deviceFragment.secondTabFragment.adapter.getItemCount() > 0);
        // Two rows: the unit with subSysRegisterStatus "0" is listed and not filtered out.
        assertEquals(2, start.deviceFragment.secondTabFragment.adapter.getItemCount());
    }
}
