/*
 * Robolectric tests of the sleep meter's data screen and of the sleep feedback form. The first
 * test seeds three nights in the cloud, opens the data screen from the sleep list, and checks the
 * day, week and month views against the last getSleepDataList request. The second test checks the
 * body of the sleepFeedback request. utc formats every expected time in UTC, matching how nights
 * are keyed.
 */
package com.zennolor.healthyhousingsystem.ui.activity.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import android.view.View;

import com.google.gson.JsonObject;
import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.activity.StartActivity;
import com.zennolor.healthyhousingsystem.ui.fragment.device.SleepingMeterDataFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.TimeZone;
import java.util.function.Supplier;

import app.device.lightinggateway.SleepMeterListFragment;
import app.device.lightinggateway.SleepMeterListFragmentTest;
import app.ui.fragment.support.DeviceSession;
import cloud.CloudServer;
import cloud.HealthCalls;
import testsupport.AppHost;
import testsupport.AppTestRunner;
import testsupport.CloudCalls;
import testsupport.Session;

@RunWith(AppTestRunner.class)
public class SleepingMeterDataActivityTest {
    private static final long DAY = 24 * 3600_000L;
    /**
     * Index i describes the night i days before the last finished one: night 0 is "good" with 400
     * minutes.
     */
    private static final String[] QUALITY = {"good", "fair", "poor"};
    private static final int[] MINUTES = {400, 420, 440};

    /**
     * With three finished nights at the cloud, a sleep meter's row opens its data screen on the last finished night
     * (a sleep day runs from 13:00 UTC); the arrows step to the day before and back, asking the cloud for the day they
     * step to; the week and month views show the nights' average.
     */
    @Test
    public void sleepMeterRowOpensItsSleepData() throws Exception {
        Session session = Session.signIn();
        String sensor = SleepMeterListFragmentTest.seedSleepSensor(session, "Bedroom");
        long now = System.currentTimeMillis();
        // Start of the current sleep day minus one day. At 10:00 UTC on the 5th, 21:00 on the 4th
        // floors to the 4th, giving 13:00 on the 4th, so lastDay is 13:00 on the 3rd; at 15:00 on
        // the 5th it is 13:00 on the 4th.
        long lastDay = Math.floorDiv(now - 13 * 3600_000L, DAY) * DAY + 13 * 3600_000L - DAY;
        synchronized (CloudServer.state) {
            for (int i = 0; i < 3; i++) {
                long day = lastDay - i * DAY;
                JsonObject night = new JsonObject();
                night.addProperty("dataTime", utc(day, "yyyyMMdd"));
                night.addProperty("sleepQuality", QUALITY[i]);
                night.addProperty("sleepDuration", MINUTES[i]);
                // Bed at 22:00 UTC, getting up at 06:00 the next day, with the report stamped
                // 08:00, after the night ends.
                night.addProperty("goToBedTime", utc(day + 9 * 3600_000L, "yyyy-MM-dd HH:mm:ss"));
                night.addProperty("getUpTime", utc(day + 17 * 3600_000L, "yyyy-MM-dd HH:mm:ss"));
                HealthCalls.addSleepReport(sensor, day + 19 * 3600_000L, night.toString());
            }
        }
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        SleepMeterListFragment page = SleepMeterListFragmentTest.openSleepPage(start, sensor);
        DeviceSession.await(() -> page.sleepRecyclerView.findViewHolderForAdapterPosition(0) != null);

        AppHost.tap(page.sleepRecyclerView.findViewHolderForAdapterPosition(0).itemView);
        SleepingMeterDataActivity data = (SleepingMeterDataActivity) AppHost.next();

        // Night 0 is shown, and the request asked for exactly lastDay.
        shows(data, 0);
        asked(lastDay);
        AppHost.screenshot(data, "devices-sleep-data");
        // The back arrow shows night 1 and asks for the day before.
        AppHost.tap(data.lastImg);
        shows(data, 1);
        asked(lastDay - DAY);
        AppHost.tap(data.nextImg);
        shows(data, 0);

        data.tabLayout.getTabAt(1).select();
        // The week spans lastDay and the 6 days before it, so all three nights count:
        // (400+420+440)/3 = 420 minutes, shown as hours only.
        average(data, () -> data.secondFragment, lastDay - 6 * DAY, lastDay);
        data.tabLayout.getTabAt(2).select();
        // Steps back day-of-month minus 1 days to the 1st of lastDay's month. If lastDay is the
        // 2nd, nights 0 and 1 count: (400+420)/2 = 410, which is 6 hours 50 minutes.
        long first = lastDay - (Integer.parseInt(utc(lastDay, "d")) - 1) * DAY;
        average(data, () -> data.thirdFragment, first, lastDay);
    }

    /** The sleep feedback form sends its device's chosen room temperature response (sleepFeedback) and closes on the reply. */
    @Test
    public void sleepFeedbackIsSentAndTheFormCloses() {
        Session.signIn();
        int before = CloudCalls.count("sleepFeedback");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SleepingDataResponseActivity.class).putExtra("deviceId", "SENSOR301");
        SleepingDataResponseActivity form = Robolectric.buildActivity(SleepingDataResponseActivity.class, intent).setup().get();
        // The third quality choice and temp2 are picked; temp2 must arrive as temFeedBack 2.
        AppHost.tap(form.sleepQualityGroup.getChildAt(2));
        AppHost.tap(form.temp2);
        AppHost.tap(form.button);

        // The failure message lists the paths the cloud received.
        assertTrue(CloudCalls.paths(), CloudCalls.waitForCall("sleepFeedback", before + 1));
        JsonObject sent = CloudCalls.last("sleepFeedback");
        assertEquals("SENSOR301", sent.get("deviceId").getAsString());
        assertEquals(2, sent.get("temFeedBack").getAsInt());
        assertTrue(AppHost.waitFor(form::isFinishing));
    }

    /** The day view shows night i. */
    private static void shows(SleepingMeterDataActivity data, int i) {
        // Waits until the no-data text is gone and the day view shows night i's quality, or fails
        // with the shown text and the last request.
        DeviceSession.await(() -> data.firstFragment.noDataText.getVisibility() == View.GONE
                && QUALITY[i].equals(data.firstFragment.sleepTypeLevel.getText().toString()),
                () -> "day view: " + data.firstFragment.sleepTypeLevel.getText() + " " + CloudCalls.last("getSleepDataList"));
    }

    /** The last request asked for the sleep day that starts at 13:00 UTC of day. */
    private static void asked(long day) {
        JsonObject last = CloudCalls.last("getSleepDataList");
        // Start and end are the same 13:00 UTC instant, so one request covers exactly one sleep
        // day.
        assertEquals(utc(day, "yyyy/MM/dd HH:mm:ss"), last.get("dateStart").getAsString());
        assertEquals(utc(day, "yyyy/MM/dd HH:mm:ss"), last.get("dateEnd").getAsString());
    }

    /** The week or month view shows the average sleep of the seeded nights from one day to the other. */
    private static void average(SleepingMeterDataActivity data, Supplier<SleepingMeterDataFragment> view, long from, long to) {
        // Night i counts when its start, to - i days, is not before from; night 0 always
        // qualifies, so count is never 0.
        int sum = 0;
        int count = 0;
        for (int i = 0; i < 3; i++) {
            if (to - i * DAY >= from) {
                sum += MINUTES[i];
                count++;
            }
        }
        int minutes = sum / count;
        // A zero part is left out: 420 minutes gives only the hours text, and 40 minutes gives
        // only the minutes text.
        String expected = (minutes / 60 != 0 ? minutes / 60 + data.getString(R.string.text_hours) : "")
                + (minutes % 60 != 0 ? minutes % 60 + data.getString(R.string.text_minutes) : "");
        String start = utc(from, "yyyy/MM/dd HH:mm:ss");
        // The view's last request must also start at from, which ties the average shown to that
        // range.
        DeviceSession.await(() -> view.get() != null && view.get().noDataText != null
                && view.get().noDataText.getVisibility() == View.GONE
                && expected.equals(view.get().sleepDurationAverage.getText().toString())
                && start.equals(CloudCalls.last("getSleepDataList").get("dateStart").getAsString()),
                () -> "list view: " + (view.get() == null ? null : view.get().sleepDurationAverage.getText()) + " " + CloudCalls.last("getSleepDataList"));
    }

    /**
     * SimpleDateFormat is not thread-safe, so each call makes its own formatter and fixes it to
     * UTC.
     */
    private static String utc(long time, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(time);
    }
}
