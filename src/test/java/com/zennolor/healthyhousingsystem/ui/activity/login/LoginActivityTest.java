/*
 * Exercises LoginActivity against the cloud fake in three cases: a successful password login,
 * input refused before any request, and a refusal from the cloud. The typed helper builds a fresh
 * activity, ticks privacy, fills both fields and taps login, so every call starts from a new
 * screen. Results are read from the recorded cloud calls in CloudCalls, from the Repository
 * singleton's account info, and from the activity queue that AppHost exposes.
 */
package com.zennolor.healthyhousingsystem.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.ui.activity.AccountKit;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import cloud.CloudServer;
import cloud.CloudState;
import testsupport.AppHost;
import testsupport.AppTestRunner;
import testsupport.CloudCalls;

@RunWith(AppTestRunner.class)
public class LoginActivityTest {

    /** Phone and password typed, privacy ticked, login tapped: the cloud gets the hashed password; a first login offers the homes to choose from. */
    @Test
    public void passwordLoginSendsHashAndOffersHomes() throws Exception {
        CloudState.Account account = CloudServer.state.addAccount("13900000401", "Secret42");
        CloudServer.state.addHome(account, "A-101", "Green Court", "B2");
        typed("13900000401", "Secret42");

        Activity next = AppHost.next();
        assertNotNull(next);
        assertTrue(next.getClass().getName(), next instanceof ChooseDefaultFamilyList);
        // pwd = MD5(MD5(MD5(password) + phone) + the approve code usrLogInInfo answered), never the password itself
        String pwd = CloudCalls.last("usrLogIn").get("pwd").getAsString();
        // The approve code is read back from the repository after the login because it arrives in
        // the usrLogInInfo answer and is not known beforehand. The expected pwd is rebuilt from it
        // with three nested md5u calls.
        Integer approveCode = Repository.getInstance().accountInfo.approveCode;
        assertEquals(CloudState.md5u(CloudState.md5u(CloudState.md5u("Secret42") + "13900000401") + approveCode), pwd);
        // The session id must equal the token the fake issued for this account. The home-list
        // request must also carry the account's usrId, which shows the login answer was stored
        // before the homes were fetched.
        assertEquals(account.xtoken, Repository.getInstance().accountInfo.sessionId);
        assertEquals(account.usrId, CloudCalls.last("getHomeIdList").get("usrId").getAsString());
        AppHost.screenshot(next, "a4-after-login");
    }

    /**
     * Builds and drives a new LoginActivity on each call, then returns it so the caller can read
     * its error text and button state. It does not wait for any cloud answer.
     */
    private static LoginActivity typed(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AccountKit.tap(login, R.id.login_privacy_accept_iv);
        AccountKit.type(login, R.id.login_phone, phone);
        AccountKit.type(login, R.id.login_password, password);
        AccountKit.tap(login, R.id.login_button);
        return login;
    }

    /** Input rules: other characters than letters and digits are named once each, a phone needs 11 digits; nothing is sent. */
    @Test
    public void badInputIsRefusedWithoutCalling() {
        // The usrLogInInfo count is taken first, so the final check compares only the calls made
        // during this test.
        int before = CloudCalls.count("usrLogInInfo");
        // "ab#1!#" contains '#' twice, but the message names "#!", each character once in the
        // order first seen.
        LoginActivity login = typed("13900000402", "ab#1!#");
        assertEquals(login.getString(R.string.id_message_verification_code_special_character, "#!"), login.errorText.getText().toString());
        login = typed("1390000", "abc123");
        assertEquals(login.getString(R.string.id_phone_number_invalid), login.errorText.getText().toString());
        // A waitFor on a condition that never holds serves as a pause, so any request queued by
        // the taps would be recorded before the count is compared.
        AppHost.waitFor(() -> false);
        assertEquals(before, CloudCalls.count("usrLogInInfo"));
    }

    /** A wrong password is refused by the cloud (4106): an error dialog, the button usable again, no session kept. */
    @Test
    public void wrongPasswordIsRefused() {
        CloudServer.state.addAccount("13900000403", "Right403");
        LoginActivity login = typed("13900000403", "Wrong403");
        // The button is re-enabled and the dialog shown only after the cloud answers, so the test
        // waits for both together before asserting.
        AppHost.waitFor(() -> login.loginButton.isEnabled() && AlertDialogUtil.getInstance().isDialogShowing());
        assertTrue(AlertDialogUtil.getInstance().isDialogShowing());
        assertTrue(login.loginButton.isEnabled());
        // The session id stays an empty string, and the login screen has started no further
        // activity.
        assertEquals("", Repository.getInstance().accountInfo.sessionId);
        assertEquals(null, org.robolectric.Shadows.shadowOf(login).getNextStartedActivity());
    }

}
