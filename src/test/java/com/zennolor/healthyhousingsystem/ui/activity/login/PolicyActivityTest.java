/*
 * Checks PolicyActivity for a signed-in account that has no home. The page loads the bundled
 * policy asset, and the agreement flag in the session store starts false. Scrolling the web view
 * down makes the agree button clickable, and tapping the button both sets the flag and opens
 * AddHomeFamilyActivity. The steps run in this order because the button is checked only after the
 * scroll.
 */
package com.zennolor.healthyhousingsystem.ui.activity.login;

import static com.zennolor.healthyhousingsystem.ui.activity.AccountKit.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.ui.activity.AccountKit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.data2.AccountSession;
import cloud.CloudServer;
import cloud.CloudState;
import testsupport.AppHost;
import testsupport.AppTestRunner;

@RunWith(AppTestRunner.class)
public class PolicyActivityTest {

    /** The policy page loads the asset, agreeing at its end saves the agreement and routes a user without homes to add one. */
    @Test
    public void agreeingAtTheEndSavesAndRoutes() {
        CloudState.Account account = CloudServer.state.addAccount("13900000601", "Secret66");
        // No home is added for this account, and signIn receives null for the home, so the user
        // arrives with none.
        AccountKit.signIn(account, null);
        PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class).setup().get();
        assertEquals("file:android_asset/policy.htm", shadowOf(policy.webView).getLastLoadedUrl());
        // sessionDao is cast to AccountSession to read isVersionCurrent. False here means the
        // agreement is not yet stored.
        assertFalse(((AccountSession) Repository.getInstance().sessionDao).isVersionCurrent());

        // The scroll to y=5000 is how the test reaches the end of the page, and the button's
        // clickable state is checked right after it.
        policy.webView.scrollTo(0, 5000);
        assertTrue(policy.agreeBtn.isClickable());
        tap(policy, R.id.btn_read_policy);

        Activity next = AppHost.next();
        assertTrue(String.valueOf(next), next instanceof AddHomeFamilyActivity);
        assertTrue(((AccountSession) Repository.getInstance().sessionDao).isVersionCurrent());
    }
}
