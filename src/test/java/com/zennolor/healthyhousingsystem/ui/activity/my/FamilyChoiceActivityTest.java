package com.zennolor.healthyhousingsystem.ui.activity.my;

import static com.zennolor.healthyhousingsystem.ui.activity.AccountKit.last;
import static com.zennolor.healthyhousingsystem.ui.activity.AccountKit.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.ui.activity.AccountKit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.family.adapter.HomeChoiceAdapter;
import cloud.CloudServer;
import cloud.CloudState;
import testsupport.AppHost;
import testsupport.AppTestRunner;

@RunWith(AppTestRunner.class)
public class FamilyChoiceActivityTest {

    /** A14: the user picks another of their homes and saves; it becomes the current home. */
    @Test
    public void savesAnotherHomeAsCurrent() {
        CloudState.Account user = CloudServer.state.addAccount("13900001401", "User1401");
        CloudState.Home first = CloudServer.state.addHome(user, "H-1", "Pine", "B1");
        CloudState.Home second = CloudServer.state.addHome(user, "H-2", "Pine", "B2");
        AccountKit.signIn(user, first);
        FamilyChoiceActivity choice = Robolectric.buildActivity(FamilyChoiceActivity.class).setup().get();
        AppHost.waitFor(() -> choice.homeIdList != null && choice.homeAdapter.getItemCount() == 2);
        choice.recyclerView.measure(0, 0);
        choice.recyclerView.layout(0, 0, 1080, 1920);

        HomeChoiceAdapter.HomeChoiceViewHolder row = (HomeChoiceAdapter.HomeChoiceViewHolder)
                choice.recyclerView.findViewHolderForAdapterPosition(second.homeId.equals(choice.homeIdList.get(1).homeId) ? 1 : 0);
        tap(row.radio);
        assertEquals(second.homeId, choice.homeId);
        tap(choice.savebtn);

        AppHost.waitFor(choice::isFinishing);
        assertTrue(choice.isFinishing());
        assertEquals(second.homeId, Repository.getInstance().accountInfo.currentHomeId);
        assertEquals(second.homeId, last("getCommunityImage").get("homeId").getAsString());
    }
}
