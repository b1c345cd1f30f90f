/*
 * Checks each row of AboutActivity. Three rows open a web page whose last loaded URL is a
 * file:android_asset path, and the matching file must exist under src/main/assets, so a renamed
 * asset fails the test. A fresh AboutActivity is built for every row because tapping a row
 * finishes it. The last two rows open native activities instead.
 */
package com.zennolor.healthyhousingsystem.ui.activity.my;

import static com.zennolor.healthyhousingsystem.ui.activity.AccountKit.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.zennolor.healthyhousingsystem.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import testsupport.AppHost;
import testsupport.AppTestRunner;

@RunWith(AppTestRunner.class)
public class AboutActivityTest {

    /** Each row of the about page opens its page; the web pages load asset files the app holds. */
    @Test
    public void rowsOpenTheirPages() throws Exception {
        int[] rows = {R.id.about_oss, R.id.about_rule, R.id.about_user_privacy};
        String[] pages = {"licenses.html", "policy.htm", "userPrivacy.htm"};
        // rows[i] and pages[i] are paired by index, so both arrays must keep the same order and
        // length.
        for (int i = 0; i < rows.length; i++) {
            AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
            tap(about, rows[i]);
            Activity page = AppHost.next();
            WebView web = page.findViewById(R.id.webView);
            assertEquals("file:android_asset/" + pages[i], shadowOf(web).getLastLoadedUrl());
            // The asset path is resolved relative to the working directory the test runs in.
            assertTrue(pages[i], new File("src/main/assets", pages[i]).isFile());
            // Each row tap both opens the page and finishes the about screen.
            assertTrue(about.isFinishing());
        }
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        tap(about, R.id.about_privacy);
        assertTrue(AppHost.next() instanceof AboutPrivacyActivity);
        about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        tap(about, R.id.about_filings);
        assertTrue(AppHost.next() instanceof AboutFilingsActivity);
    }
}
