/*
 * Exercises the smart tab host and the work it starts: its three pages, the home picture read from
 * the cache file, the unread badge fed by getNoticeList, the settings button, a once-a-day
 * sleep-list check and the launch-time community picture fetch. SmartHome seeds the home's tables
 * and starts StartActivity. at() moves the default time zone so the local hour is whatever a test
 * needs, and restoreZone puts the zone back after every test. The "OpenTime" preference is cleared
 * before each start whose sleep-list check is under test.
 */
package com.zennolor.healthyhousingsystem.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.ui.activity.login.LaunchScreenActivity;
import com.zennolor.healthyhousingsystem.ui.activity.StartActivity;
import com.zennolor.healthyhousingsystem.ui.activity.galnovio.IntegratedSetActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Base64;
import java.util.Calendar;
import java.util.TimeZone;

import app.data2.AccountSession;
import cloud.CloudServer;
import cloud.SmartCalls;
import testsupport.AppHost;
import testsupport.AppTestRunner;
import testsupport.CloudCalls;
import testsupport.Session;

@RunWith(AppTestRunner.class)
public class SmartFragmentTest {
    /**
     * JUnit builds a new instance for every test, so this holds the zone as it was before that
     * test moved it.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** The tab host shows the three pages, the cached home picture, the unread badge, and the settings button opens page 0's settings. */
    @Test
    public void smartTabShowsPagesPictureBadgeAndOpensSettings() throws Exception {
        SmartHome home = new SmartHome(Session.signIn());
        // One unread notice is seeded, which the badge is later expected to count as "1".
        SmartCalls.notice(home.session.home, 1, "Study finished", 1, "Deep sleep");
        Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        // An 8x8 blue PNG is written to the home-image cache file before the tab opens; its width
        // of 8 identifies it in the assertions below.
        File file = new File(Repository.getCacheDir(RuntimeEnvironment.getApplication()), Repository.getHomeImageName(""));
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        StartActivity start = home.start();
        SmartFragment smart = start.smartFragment;
        assertEquals(3, smart.tabLayout.getTabCount());
        ImageView homeImage = start.findViewById(R.id.home_profile_image);
        assertTrue(homeImage.getDrawable() instanceof BitmapDrawable);
        assertEquals(8, ((BitmapDrawable) homeImage.getDrawable()).getBitmap().getWidth());

        // the sleep page fetches the notices: one unread shows "1" on the badge
        smart.tabLayout.getTabAt(1).view.performClick();
        // Waits for the sleep page's notice request before reading the badge, which is only filled
        // from that reply.
        assertTrue(CloudCalls.waitForCall("getNoticeList", 1));
        TextView badge = start.findViewById(R.id.unread_badge);
        assertTrue(AppHost.waitFor(() -> badge.getVisibility() == View.VISIBLE));
        assertEquals("1", badge.getText().toString());
        AppHost.screenshot(start, "s1-smart-tab");

        smart.tabLayout.getTabAt(0).view.performClick();
        // Gives the switch back to page 0 time to finish before its settings button is tapped.
        Thread.sleep(600);
        AppHost.tap(start.findViewById(R.id.settingsButton));
        Activity next = AppHost.next();
        assertTrue(String.valueOf(next), next instanceof IntegratedSetActivity);
    }

    /** Opening the smart tab in the day asks for the sleep list once, and a study waiting for the owner's answer is announced. */
    @Test
    public void dailyStudyCheckAnnouncesPausedStudyOncePerDay() {
        // Noon lies inside the 05:00 to 20:00 window, so the check is expected to run.
        at(12);
        SmartHome home = new SmartHome(Session.signIn());
        home.sleepScene("Deep sleep", "SENSOR01", "UNIT01", 2);
        // Removing OpenTime makes the day look not yet checked;
        // studyCheckStaysQuietOutsideTheDayWindow shows that the check writes this key when it
        // runs.
        DataManager.instance.prefs.edit().remove("OpenTime").commit();
        // Baseline taken before the start, so the wait below needs one new sleep-list request.
        int lists = CloudCalls.count("getPleasantSleepList");

        home.start();
        assertTrue(CloudCalls.waitForCall("getPleasantSleepList", lists + 1));
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The announcement dialog must show the seeded scene's name, "Deep sleep".
        assertNotNull(SmartHome.findText(dialog.getWindow().getDecorView(), "Deep sleep"));
        dialog.dismiss();

        int before = CloudCalls.count("getPleasantSleepList");
        // The second start leaves OpenTime as the first one wrote it, so after a second of looper
        // time the request count must not have grown.
        home.start();
        SmartHome.settle(1000);
        assertEquals(before, CloudCalls.count("getPleasantSleepList"));
    }

    /** The sleep-list window: before 05:00 and from 20:00 on, the smart tab does not ask for the sleep list. */
    @Test
    public void studyCheckStaysQuietOutsideTheDayWindow() {
        SmartHome home = new SmartHome(Session.signIn());
        home.sleepScene("Night", "SENSOR02", "UNIT02", 2);
        // Hour 4 is just before the window opens and hour 20 is where it ends; each pass clears
        // OpenTime, so only the hour can hold the request back.
        for (int hour : new int[]{4, 20}) {
            at(hour);
            DataManager.instance.prefs.edit().remove("OpenTime").commit();
            int before = CloudCalls.count("getPleasantSleepList");
            home.start();
            SmartHome.settle(1000);
            assertEquals("hour " + hour, before, CloudCalls.count("getPleasantSleepList"));
            // Outside the window the check is not recorded either, so OpenTime stays absent.
            assertFalse(DataManager.instance.prefs.contains("OpenTime"));
        }
        // Hour 5 with OpenTime still absent, since neither quiet pass wrote it, must send the
        // request.
        at(5);
        home.start();
        assertTrue(CloudCalls.waitForCall("getPleasantSleepList", 1));
    }

    /** The app started signed in fetches the home's community picture (getCommunityImage) and the smart tab shows it. */
    @Test
    public void startFetchesCommunityPictureForTheSmartTab() throws Exception {
        SmartHome home = new SmartHome(Session.signIn());
        ((AccountSession) Repository.getInstance().accountSession).saveVersion();
        Bitmap picture = Bitmap.createBitmap(12, 12, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.GREEN);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        synchronized (CloudServer.state) {
            // The home's community picture becomes a base64 12x12 green PNG, written under the
            // state lock.
            home.session.home.communityImage = Base64.getEncoder().encodeToString(png.toByteArray());
        }
        File file = new File(Repository.getCacheDir(RuntimeEnvironment.getApplication()), Repository.getHomeImageName(""));
        // Deleting the cache file means the picture shown later can only have come from
        // getCommunityImage.
        file.delete();
        int asked = CloudCalls.count("getCommunityImage");

        Robolectric.buildActivity(LaunchScreenActivity.class).setup();
        assertTrue(CloudCalls.waitForCall("getCommunityImage", asked + 1));
        // Advances the main looper clock by three seconds, so work the launch screen has timed
        // runs before the next started screen is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Activity next = AppHost.next();
        assertTrue(String.valueOf(next), next instanceof StartActivity);
        // The fetched picture must have been written into the cache file.
        assertTrue(file.exists());
        ImageView homeImage = next.findViewById(R.id.home_profile_image);
        assertTrue(homeImage.getDrawable() instanceof BitmapDrawable);
        // Width 12 tells this picture apart from the 8-pixel one of
        // smartTabShowsPagesPictureBadgeAndOpensSettings.
        assertEquals(12, ((BitmapDrawable) homeImage.getDrawable()).getBitmap().getWidth());
    }

    /** Makes the local hour of now the given hour (the default time zone moves). */
    static void at(int hour) {
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // The offset is the wanted hour minus the UTC hour, e.g. UTC 22 with wanted 12 gives -10,
        // so the zone is GMT-10.
        int offset = hour - utc.get(Calendar.HOUR_OF_DAY);
        // Offsets are folded into -11..+12 so the zone string stays within whole-hour GMT offsets:
        // UTC 3 with wanted 20 gives 17, minus 24 is -7; UTC 20 with wanted 4 gives -16, plus 24
        // is 8.
        if (offset > 12) {
            offset -= 24;
        } else if (offset < -11) {
            offset += 24;
        }
        // The %+d format always writes a sign, e.g. GMT-7 or GMT+8.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", offset)));
    }
}
