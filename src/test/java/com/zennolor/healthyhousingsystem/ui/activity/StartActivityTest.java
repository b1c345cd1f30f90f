/*
 * Two tests of StartActivity's tab host, tapping controls by numeric id. A guest intent (isGuest)
 * starts at tab position 1, and one tap starts the login screen and finishes the activity. A
 * signed-in member moves to tab position 3, where the window carries FLAG_SECURE. Returning to
 * position 1 clears the flag and hides the user fragment.
 */
package com.zennolor.healthyhousingsystem.ui.activity;

import static com.zennolor.healthyhousingsystem.ui.activity.AccountKit.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.WindowManager;

import com.zennolor.healthyhousingsystem.ui.fragment.UserFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cloud.CloudServer;
import cloud.CloudState;
import testsupport.AppHost;
import testsupport.AppTestRunner;

@RunWith(AppTestRunner.class)
public class StartActivityTest {

    /** A guest sees the device tab; the health tab sends them to login and closes the tab host. */
    @Test
    public void guestGetsOnlyTheDeviceTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StartActivity.class).putExtra("isGuest", true);
        StartActivity start = Robolectric.buildActivity(StartActivity.class, intent).setup().get();
        assertEquals(1, start.tabPosition);

        tap(start, 2131297380);
        // The intent the tap started, or null if the tap started nothing.
        Intent next = shadowOf(start).getNextStartedActivity();
        assertNotNull(next);
        // The check is a substring match on the class name, so the assertion message shows the
        // actual class when it fails.
        assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().contains(".login.Login"));
        assertTrue(start.isFinishing());
    }

    /** A signed-in user moves to the user tab (screenshots blocked there) and back to the device tab. */
    @Test
    public void memberSwitchesTabs() {
        CloudState.Account account = CloudServer.state.addAccount("13900000301", "Secret33");
        AccountKit.signIn(account, CloudServer.state.addHome(account, "A-3", "Park", "B"));
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();

        tap(start, 2131297384);
        AppHost.waitFor(() -> start.userFragment != null && start.userFragment.isVisible());
        assertEquals(3, start.tabPosition);
        // FLAG_SECURE is one bit among the window flags, so it is masked out rather than compared.
        assertTrue((start.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);

        tap(start, 2131297378);
        assertEquals(1, start.tabPosition);
        assertFalse((start.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        // The position and flag are asserted at once, while hiding the fragment is awaited before
        // it is checked.
        AppHost.waitFor(() -> start.userFragment.isHidden());
        assertTrue(start.userFragment.isHidden());
    }
}
