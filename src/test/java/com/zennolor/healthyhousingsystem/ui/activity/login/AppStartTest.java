/*
 * Starts the app through its launcher activity, as the manifest declares it, and checks which
 * screen follows: login when no session is held, the tab screen when a saved session and home are
 * read back. Each launch saves a screenshot of the launch screen and the next one. The cloud's
 * offered release is saved before each test and put back after, because one test raises it to
 * trigger the update dialog; the shared dialog helper's dialog is dismissed afterwards so it does
 * not remain for later tests.
 */
package com.zennolor.healthyhousingsystem.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.accountmodel.AccountInfoModel;
import com.zennolor.healthyhousingsystem.ui.activity.AccountKit;
import com.zennolor.healthyhousingsystem.ui.activity.StartActivity;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.data2.AccountSession;
import cloud.CloudServer;
import cloud.CloudState;
import testsupport.AppHost;
import testsupport.AppTestRunner;
import testsupport.CloudCalls;
import testsupport.Session;

/**
 * The start (the README's start command): the manifest's launcher through the manifest's Application, against the
 * stand-ins; it saves what each screen shows in target/screens.
 */
@RunWith(AppTestRunner.class)
public class AppStartTest {
    /**
     * The cloud's app version as it was before the test, put back in restoreRelease.
     */
    private int version;
    private String versionName;

    /** The cloud's release, which a test may change to offer a newer one. */
    @Before
    public void keepRelease() {
        version = CloudServer.state.appVersion;
        versionName = CloudServer.state.appVersionName;
    }

    /**
     * Restores the cloud release and dismisses any dialog left on the shared AlertDialogUtil
     * instance.
     */
    @After
    public void restoreRelease() {
        CloudServer.state.appVersion = version;
        CloudServer.state.appVersionName = versionName;
        if (AlertDialogUtil.getInstance().dialog != null) {
            AlertDialogUtil.getInstance().dialog.dismiss();
        }
    }

    @Test
    public void withoutSessionTheLauncherChecksTheVersionAndShowsLogin() throws Exception {
        // a new process holds no session in memory (none is saved), no cached reply and no request left waiting
        AccountInfoModel info = Repository.getInstance().accountInfo;
        // The user, session and home ids are blanked so the launch finds no signed-in account in
        // memory.
        info.userId = "";
        info.sessionId = "";
        info.currentHomeId = "";
        Session.freshStart();
        // The count before launch is kept so the check below measures only requests made by this
        // start.
        int asked = CloudCalls.count("getVersionInfo");
        Activity next = launch("launch");
        assertTrue(String.valueOf(next), next instanceof LoginActivity);
        assertTrue(CloudCalls.count("getVersionInfo") > asked);
        AppHost.screenshot(next, "start-login");

        // a fresh install (no skipped version stored) that the cloud offers a newer release: the update dialog, whose
        // button opens the release's address
        CloudServer.state.appVersion = 99;
        CloudServer.state.appVersionName = "2.0.0";
        Session.freshStart();
        // A new launch is needed because the release was raised after the first one had already
        // checked the version.
        Activity offer = Robolectric.buildActivity(LaunchScreenActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        AlertDialogUtil dialogs = AlertDialogUtil.getInstance();
        assertTrue("no update dialog", AppHost.waitFor(dialogs::isDialogShowing));
        // The dialog's OK button is expected to start an activity whose data is the cloud base URL
        // followed by "app.apk".
        AppHost.tap(dialogs.dialog.findViewById(R.id.smart_5_dialog_ok));
        assertEquals(CloudServer.baseUrl() + "app.apk", shadowOf(offer).getNextStartedActivity().getDataString());
    }

    @Test
    public void withSavedSessionAndHomeTheLauncherShowsTheTabs() throws Exception {
        // A fresh account with one home is created at the cloud and signed in, then saved.
        CloudState.Account account = CloudServer.state.addAccount("13900000101", "Secret11");
        CloudState.Home home = CloudServer.state.addHome(account, "A-1", "North Park", "B1");
        AccountKit.signIn(account, home);
        ((AccountSession) Repository.getInstance().sessionDao).saveVersion();
        // a new start reads the session back from what was saved
        AccountInfoModel info = Repository.getInstance().accountInfo;
        // The session and home ids are cleared in memory so restoreSession must refill them from
        // what was saved.
        info.sessionId = "";
        info.currentHomeId = "";
        MyApplication.restoreSession(info);

        Activity next = launch("launch-session");
        assertTrue(String.valueOf(next), next instanceof StartActivity);
        AppHost.screenshot(next, "start-tabs");
    }

    private static Activity launch(String screen) throws Exception {
        // Builds the launcher activity with a MAIN and LAUNCHER intent, saves its screenshot under
        // the given name, and returns the activity it opens next.
        Activity launch = Robolectric.buildActivity(LaunchScreenActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        AppHost.screenshot(launch, screen);
        return AppHost.next();
    }
}
