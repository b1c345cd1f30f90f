/*
 * Drives a first login end to end against the in-process cloud fake, from an account with two
 * homes to the tab host. The test signs in through LoginActivity and then walks the chooser,
 * naming and tab-host screens, which AppHost.next hands over one at a time. Each screen appears
 * only after the previous screen's tap, so the order of steps matters. The final checks read three
 * separate stores: the Repository singleton's account info, the last recorded cloud call and the
 * sensor DAO. Together they show that the chosen home reached each store.
 */
package com.zennolor.healthyhousingsystem.ui.activity.login;

import static com.zennolor.healthyhousingsystem.ui.activity.AccountKit.tap;
import static com.zennolor.healthyhousingsystem.ui.activity.AccountKit.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.AppHost.tap;
import static testsupport.CloudCalls.last;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.ui.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import cloud.CloudServer;
import cloud.CloudState;
import testsupport.AppHost;
import testsupport.AppTestRunner;

@RunWith(AppTestRunner.class)
public class ChooseDefaultFamilyListTest {

    /** After a first login the user picks the second home, names it, and lands on the tab host with that home. */
    @Test
    public void chosenHomeIsNamedAndBecomesCurrent() {
        // The first home is added without being kept, so the list holds two rows. The row tapped
        // at adapter position 1 is the second home, and its homeId is what the final assertions
        // compare against.
        CloudState.Account account = CloudServer.state.addAccount("13900000801", "Secret88");
        CloudServer.state.addHome(account, "A-1", "North Park", "B1");
        CloudState.Home second = CloudServer.state.addHome(account, "C-3", "South Park", "B3");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.login_privacy_accept_iv);
        type(login, R.id.login_phone, "13900000801");
        type(login, R.id.login_password, "Secret88");
        tap(login, R.id.login_button);

        Activity chooser = AppHost.next();
        assertTrue(String.valueOf(chooser), chooser instanceof ChooseDefaultFamilyList);
        RecyclerView list = chooser.findViewById(2131297163);
        assertEquals(2, list.getAdapter().getItemCount());
        // The list gets a measure and layout pass at 1080x1920 because a row that has not been
        // laid out has no view holder. Without the pass, findViewHolderForAdapterPosition(1) would
        // return null and the tap below would throw.
        list.scrollToPosition(1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        tap(list.findViewHolderForAdapterPosition(1).itemView);
        tap(chooser, 2131297075);

        Activity naming = AppHost.next();
        assertTrue(String.valueOf(naming), naming instanceof SetFamilyName);
        type(naming, 2131297265, "Our flat");
        tap(naming, 2131296423);

        Activity start = AppHost.next();
        assertTrue(String.valueOf(start), start instanceof StartActivity);
        assertEquals(second.homeId, Repository.getInstance().accountInfo.currentHomeId);
        // The community image request must name the chosen home, which shows that the tab host
        // loaded data for the second home and not the first.
        assertEquals(second.homeId, last("getCommunityImage").get("homeId").getAsString());
        // The typed name is read back through the sensor DAO, keyed by both the user id and the
        // home id.
        assertEquals("Our flat", DataManager.instance.getSensorDao().getCurrentHomeName(account.usrId, second.homeId));
    }
}
