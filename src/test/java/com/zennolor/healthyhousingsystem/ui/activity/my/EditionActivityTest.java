/*
 * Checks the edition screen against the fake cloud. It first clears the request cache, then opens
 * EditionActivity and waits until two texts appear: the version name held in CloudServer.state and
 * the app's own version text ending in Ver1.4.6. It then asserts that a fresh getVersionInfo
 * request went out and that both texts match.
 */
package com.zennolor.healthyhousingsystem.ui.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.data2.RequestTimeouts;
import cloud.CloudServer;
import testsupport.AppHost;
import testsupport.AppTestRunner;
import testsupport.CloudCalls;

@RunWith(AppTestRunner.class)
public class EditionActivityTest {

    /** The edition page shows the app's own version and the newest one the cloud names. */
    @Test
    public void showsOwnAndServerVersion() {
        // a fresh start: no version reply cached by an earlier screen
        RequestTimeouts.clearRequestCache();
        // The count is taken before launch. A higher count afterwards proves this screen made its
        // own version request instead of reusing an earlier reply.
        int asked = CloudCalls.count("getVersionInfo");
        EditionActivity edition = Robolectric.buildActivity(EditionActivity.class).setup().get();
        String serverName = CloudServer.state.appVersionName;
        AppHost.waitFor(() -> serverName.equals(edition.new_edition.subtitleView.getText().toString())
                && edition.editonNow.getText().toString().endsWith("Ver1.4.6"));
        assertTrue(CloudCalls.count("getVersionInfo") > asked);
        assertEquals(serverName, edition.new_edition.subtitleView.getText().toString());
        assertTrue(edition.editonNow.getText().toString(), edition.editonNow.getText().toString().endsWith("Ver1.4.6"));
    }
}
