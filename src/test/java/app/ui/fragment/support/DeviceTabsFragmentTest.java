/*
 * Robolectric tests of the device tab in StartActivity: for a signed-in user, for a guest started
 * with the isGuest extra, and across pager moves. Each test reaches the tab by tapping a raw view
 * id or by launching as a guest. Each then polls deviceFragment's fields through
 * DeviceSession.await before asserting.
 */
package app.ui.fragment.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.google.android.material.tabs.TabLayout;
import com.zennolor.healthyhousingsystem.ui.activity.StartActivity;
import com.zennolor.healthyhousingsystem.ui.activity.device.UsingDeviceSelectActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import testsupport.AppHost;
import testsupport.AppTestRunner;
import testsupport.CloudCalls;
import testsupport.Session;

@RunWith(AppTestRunner.class)
public class DeviceTabsFragmentTest {

    /** The device tab shows the four device pages, and its action button opens the devices-in-use screen. */
    @Test
    public void deviceTabShowsFourPagesAndOpensDeviceSelection() throws Exception {
        Session.signIn();
        // Baseline taken before the activity starts, so the wait below needs a getBindDevInfo call
        // made by this launch.
        long before = CloudCalls.count("getBindDevInfo");
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        AppHost.tap(start.findViewById(2131297378));
        DeviceSession.await(() -> start.deviceFragment != null && start.deviceFragment.tabLayout != null);
        TabLayout tabs = start.deviceFragment.tabLayout;
        assertEquals(4, tabs.getTabCount());
        // The first tab's title must equal the string with that resource id.
        assertEquals(start.getString(2131755392), tabs.getTabAt(0).getText().toString());
        DeviceSession.await(() -> CloudCalls.count("getBindDevInfo") > before);
        AppHost.screenshot(start, "devices-tab");

        AppHost.tap(start.deviceFragment.actionButton);
        // AppHost.next returns the activity the action button started.
        Activity next = AppHost.next();
        assertTrue(next instanceof UsingDeviceSelectActivity);
    }

    /** Guests: the device tab shows only the LAN lighting page, and another tab sends the guest to login. */
    @Test
    public void guestsSeeOnlyLightingAndOtherTabsAskForLogin() throws Exception {
        Intent asGuest = new Intent(RuntimeEnvironment.getApplication(), StartActivity.class).putExtra("isGuest", true);
        StartActivity start = Robolectric.buildActivity(StartActivity.class, asGuest).setup().get();
        // No tap is needed here: a guest's device fragment builds guestFragment on launch.
        DeviceSession.await(() -> start.deviceFragment != null && start.deviceFragment.guestFragment != null);
        // A guest cannot swipe between pages; only tab selection moves the pager.
        assertFalse(start.deviceFragment.viewPager.isUserInputEnabled());
        AppHost.screenshot(start, "devices-guest");

        // Index 2 is a tab outside the guest's lighting page, so selecting it must send the user
        // to a Login activity and finish StartActivity.
        start.deviceFragment.tabLayout.getTabAt(2).select();

        Activity login = AppHost.next();
        assertTrue(String.valueOf(login), login.getClass().getSimpleName().startsWith("Login"));
        assertTrue(start.isFinishing());
    }

    /** Paging to the last device tab and back brings the first page back as a new fragment, not the one the pager removed. */
    @Test
    public void firstPageComesBackAsANewFragment() throws Exception {
        Session.signIn();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        AppHost.tap(start.findViewById(2131297378));
        DeviceSession.await(() -> start.deviceFragment != null && start.deviceFragment.lightingFragment != null);
        Object first = start.deviceFragment.lightingFragment;
        // Visits pages 1, 2, 3 and back to 0; ViewPager2's FragmentStateAdapter tags its fragments
        // "f" plus the item id, so each wait ends once that page's fragment is attached.
        for (int page : new int[] {1, 2, 3, 0}) {
            start.deviceFragment.viewPager.setCurrentItem(page, false);
            DeviceSession.await(() -> start.deviceFragment.getChildFragmentManager().findFragmentByTag("f" + page) != null);
        }
        // lightingFragment must now point at the newly created first page.
        assertNotSame(first, start.deviceFragment.lightingFragment);
    }
}
