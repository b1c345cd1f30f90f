/*
 * Robolectric tests of StartActivity's health tab against the test cloud. seedBodyMeter writes a
 * body meter into the cloud state, with one person and one weighing, and binds it to the signed-in
 * home. Each UI case builds StartActivity after seeding, and openHealthTab selects the tab and
 * waits until device cards exist. The cases then check the cards, pull-to-refresh, the person
 * picker and the requests recorded by CloudCalls. The last case calls the toilet model's list
 * builder directly, without any screen.
 */
package com.zennolor.healthyhousingsystem.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.repository.model.healthdatamodel.HealthDataTortevoInfoModel;
import com.zennolor.healthyhousingsystem.ui.activity.StartActivity;
import com.zennolor.healthyhousingsystem.ui.weight.combine.HealthDataView;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.ui.fragment.support.DeviceSession;
import cloud.CloudServer;
import cloud.DeviceCalls;
import cloud.HealthCalls;
import testsupport.AppHost;
import testsupport.AppTestRunner;
import testsupport.CloudCalls;
import testsupport.Session;

@RunWith(AppTestRunner.class)
public class HealthDataFragmentTest {

    /** The home's body meter "Scale", with one person "Dad" who weighed 62.5 kg an hour ago. */
    private static String seedBodyMeter(Session session) throws Exception {
        // The meter id includes the account's usrId, so each signed-in account gets its own meter
        // id.
        String meterId = "BM" + session.account.usrId;
        JsonObject person = new JsonObject();
        person.addProperty("type", 0);
        person.addProperty("virtualId", 1);
        person.addProperty("virtualName", "Dad");
        JsonObject reading = new JsonObject();
        reading.addProperty("weight", "62.5");
        reading.addProperty("usrWeight", "62.5");
        reading.addProperty("usrBMI", "21.3");
        // All four writes are made while holding the lock on CloudServer.state, as a single step.
        synchronized (CloudServer.state) {
            DeviceCalls.addElectronics(session.account, meterId, "Scale", DeviceCalls.BODY_METER, "EW-FA28");
            DeviceCalls.bindOwnedToHome(session.home, session.account, meterId);
            HealthCalls.addPerson(meterId, person.toString());
            // The weighing is stamped 3,600,000 ms, one hour, before now.
            HealthCalls.addMeasurement(meterId, 0, 1, 1, System.currentTimeMillis() - 3600_000L, reading.toString());
        }
        return meterId;
    }

    private static HealthDataFragment openHealthTab(StartActivity start) {
        // Taps the view with this resource id in StartActivity to select the health tab.
        AppHost.tap(start.findViewById(2131297380));
        // Returns only once the fragment and its device list exist and the list holds at least one
        // card, so callers can read cards straight away.
        DeviceSession.await(() -> start.healthDataFragment != null && start.healthDataFragment.deviceListLayout != null
                && start.healthDataFragment.deviceListLayout.getChildCount() > 0);
        return start.healthDataFragment;
    }

    /** The health tab shows one card for the home's body meter, under the meter's name. */
    @Test
    public void healthTabShowsTheBodyMeterCard() throws Exception {
        Session session = Session.signIn();
        seedBodyMeter(session);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();

        HealthDataFragment health = openHealthTab(start);

        // Exactly one card: one meter gives one card.
        assertEquals(1, health.deviceListLayout.getChildCount());
        // On failure the message lists every text found on the cards.
        assertTrue(String.valueOf(DeviceSession.texts(health.deviceListLayout)), DeviceSession.texts(health.deviceListLayout).contains("Scale"));
        // The fragment must have asked the cloud for the meter's people at least once.
        assertTrue(CloudCalls.count("getBodyMeterVirtualUsrList") > 0);
        AppHost.screenshot(start, "devices-health-tab");
    }

    /** The health tab can still be pulled to refresh once its cards have come. */
    @Test
    public void healthTabCanBePulledAgainAfterItsCardsCame() throws Exception {
        seedBodyMeter(Session.signIn());
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();

        HealthDataFragment health = openHealthTab(start);

        // The refresh layout must still be enabled after the cards have loaded.
        assertTrue(health.refreshLayout.isEnabled());
    }

    /** The card's person picker lists the meter's people; choosing one names them on the card and fetches their last weighing. */
    @Test
    public void choosingAPersonOnTheCardFetchesTheirData() throws Exception {
        Session session = Session.signIn();
        String meterId = seedBodyMeter(session);
        synchronized (CloudServer.state) {
            // A second person, "Mom" with virtualId 2, weighed 600,000 ms (ten minutes) ago, is
            // added to the same meter.
            HealthCalls.addPerson(meterId, "{\"type\":0,\"virtualId\":2,\"virtualName\":\"Mom\"}");
            HealthCalls.addMeasurement(meterId, 0, 1, 2, System.currentTimeMillis() - 600_000L, "{\"weight\":\"55.0\",\"usrWeight\":\"55.0\",\"usrBMI\":\"20.1\"}");
        }
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        HealthDataFragment health = openHealthTab(start);
        // The card drawn from the cache first is redrawn once the meter's people have come.
        DeviceSession.await(() -> ((HealthDataView) health.deviceListLayout.getChildAt(0)).healthDataInfo.virtualUsrList.size() == 2);
        View card = health.deviceListLayout.getChildAt(0);

        AppHost.tap(card.findViewById(R.id.select_usr));
        DeviceSession.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        RecyclerView people = ShadowDialog.getLatestDialog().findViewById(R.id.recycleView);
        // Waits until the picker's second row has a view holder; the supplier builds the failure
        // text from the list's size, attachment, children and dialog, read only if the wait fails.
        DeviceSession.await(() -> people.findViewHolderForAdapterPosition(1) != null, () -> "rows " + people.getAdapter().getItemCount() + " size " + people.getWidth() + "x" + people.getHeight()
                + " attached " + people.isAttachedToWindow() + " children " + people.getChildCount() + " layout " + people.isLayoutRequested()
                + " decor " + ShadowDialog.getLatestDialog().getWindow().getDecorView().getWidth() + "x" + ShadowDialog.getLatestDialog().getWindow().getDecorView().getHeight()
                + " dialog " + ShadowDialog.getLatestDialog().getClass().getSimpleName());
        // Rows keep the meter's order: the first text of row 0 is "Dad" and of row 1 is "Mom".
        assertEquals(List.of("Dad", "Mom"), List.of(DeviceSession.texts(people.findViewHolderForAdapterPosition(0).itemView).get(0),
                DeviceSession.texts(people.findViewHolderForAdapterPosition(1).itemView).get(0)));
        // Counts the requests made so far that carry virtualId 2, so the wait after the tap looks
        // only for a new request.
        long fetches = CloudCalls.calls("getBodyMeterLastStatusData").stream().filter(r -> r.toString().contains("\"virtualId\":2")).count();
        AppHost.tap(people.findViewHolderForAdapterPosition(1).itemView);

        DeviceSession.await(() -> CloudCalls.calls("getBodyMeterLastStatusData").stream().filter(r -> r.toString().contains("\"virtualId\":2")).count() > fetches);
        // The card is looked up again rather than reusing the earlier reference, since the card
        // can be redrawn.
        TextView name = health.deviceListLayout.getChildAt(0).findViewById(R.id.virtual_user_name);
        assertEquals("Mom", name.getText().toString());
        AppHost.screenshot(start, "devices-health-person");
    }

    /** A toilet's urine pH of 6.5, kept to one decimal, is the value its card lists. */
    @Test
    public void toiletCardListsTheReadingItself() {
        // The model is built with a null argument and only its PH field set, so the test covers
        // the list entry alone.
        HealthDataTortevoInfoModel toilet = new HealthDataTortevoInfoModel(null);
        toilet.PH = 6.5f;
        // Entry 9 of the built list is the one that carries the pH value; 6.5f must come out as
        // "6.5".
        assertEquals("6.5", toilet.buildHealthDataList(RuntimeEnvironment.getApplication()).get(9).value);
    }
}
