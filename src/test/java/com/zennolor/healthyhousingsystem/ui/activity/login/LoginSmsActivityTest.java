/*
 * Tests LoginSmsActivity in three ways: an SMS-code login through to the home chooser, entry as a
 * guest, and the input checks that run before checkSMSCode is called. In the first test, the code
 * request must reach the cloud fake, which stores the code in smsCodes, before the test can type
 * that code back. Guest entry is checked on the started intent rather than through AppHost. The
 * bad-input table reuses one activity and retypes both fields for every row.
 */
package com.zennolor.healthyhousingsystem.ui.activity.login;

import static com.zennolor.healthyhousingsystem.ui.activity.AccountKit.tap;
import static com.zennolor.healthyhousingsystem.ui.activity.AccountKit.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.CloudCalls.last;

import android.app.Activity;
import android.content.Intent;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.ui.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import cloud.CloudServer;
import cloud.CloudState;
import testsupport.AppHost;
import testsupport.AppTestRunner;
import testsupport.CloudCalls;

@RunWith(AppTestRunner.class)
public class LoginSmsActivityTest {

    /** The user asks for a code (the phone goes out encrypted), types the code from the message and is signed in. */
    @Test
    public void smsCodeLogsIn() {
        CloudState.Account account = CloudServer.state.addAccount("13900000501", "Secret55");
        CloudServer.state.addHome(account, "A-5", "Lake", "B5");
        LoginSmsActivity sms = Robolectric.buildActivity(LoginSmsActivity.class).setup().get();
        tap(sms, R.id.iv_login_privacy_read);
        type(sms, R.id.et_phone_number_password, "13900000501");
        tap(sms, R.id.tv_confirm_sms_code);
        // The fake having a code for the phone shows that the getSMSCode request arrived. Typing
        // earlier would find no code to copy.
        AppHost.waitFor(() -> CloudServer.state.smsCodes.containsKey("13900000501"));
        // Only inequality with the plain number is checked here. The encrypted form itself is not
        // decoded.
        assertNotEquals("13900000501", last("getSMSCode").get("phoneNum").getAsString());

        type(sms, R.id.et_sms_code, CloudServer.state.smsCodes.get("13900000501"));
        tap(sms, R.id.btn_login);

        Activity next = AppHost.next();
        assertTrue(String.valueOf(next), next instanceof ChooseDefaultFamilyList);
        assertEquals(account.xtoken, Repository.getInstance().accountInfo.sessionId);
    }

    /** A guest who ticked the privacy box enters the tab host without an account. */
    @Test
    public void guestEntersWithoutAccount() {
        LoginSmsActivity sms = Robolectric.buildActivity(LoginSmsActivity.class).setup().get();
        tap(sms, R.id.iv_login_privacy_read);
        tap(sms, R.id.tv_login_guest);
        // The intent the activity started is read through its shadow, so the target class and the
        // isGuest extra can be checked without waiting for the new screen.
        Intent next = shadowOf(sms).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isGuest", false));
        // The SMS screen finishes itself after starting the tab host.
        assertTrue(sms.isFinishing());
    }

    /** Input rules, first failure named: a 999 number, an empty field, other characters in the code (each once), a phone of other than 11 digits, a code of other than 6; nothing is sent. */
    @Test
    public void badInputIsRefusedWithoutCalling() {
        LoginSmsActivity sms = Robolectric.buildActivity(LoginSmsActivity.class).setup().get();
        tap(sms, R.id.iv_login_privacy_read);
        int before = CloudCalls.count("checkSMSCode");
        // Each row is {phone, code, expected errorView text}, and each row breaks exactly one
        // rule. "1-2.3-" has six characters, so only the character rule fails; its message names
        // "-." with '-' named once. "1390000050" has 10 digits, and "12345" is one short of a
        // 6-digit code.
        String[][] cases = {
                {"99900000502", "123456", sms.getString(R.string.system_msg_493_error)},
                {"13900000502", "", sms.getString(R.string.system_msg_input_empty)},
                {"13900000502", "1-2.3-", sms.getString(R.string.system_msg_input_error, "-.")},
                {"1390000050", "123456", sms.getString(R.string.system_msg_phone_error)},
                {"13900000502", "12345", sms.getString(R.string.system_msg_smsCode_error)}};
        // Each row's typing replaces the previous row's values before login is tapped, since the
        // activity is shared.
        for (String[] c : cases) {
            type(sms, R.id.et_phone_number_password, c[0]);
            type(sms, R.id.et_sms_code, c[1]);
            tap(sms, R.id.btn_login);
            assertEquals(c[0] + "/" + c[1], c[2], sms.errorView.getText().toString());
        }
        // This pause lets any request the taps queued be recorded before the checkSMSCode count is
        // compared with the one taken before the loop.
        AppHost.waitFor(() -> false);
        assertEquals(before, CloudCalls.count("checkSMSCode"));
    }
}
