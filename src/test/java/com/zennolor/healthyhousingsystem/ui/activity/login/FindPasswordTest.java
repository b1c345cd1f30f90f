/*
 * Covers the password-reset path and the input gates on two of its screens. The first test chains
 * FindPassword, InputVerificationCodeActivity, SetUpPassword and UpdateFinished through
 * AppHost.next. It reads the SMS code that the cloud fake stored for the phone, so the code
 * request must reach the fake before the code is read. The other two tests each build one screen
 * on its own and type values into it. After each typing they check the error text and whether the
 * button is clickable.
 */
package com.zennolor.healthyhousingsystem.ui.activity.login;

import static com.zennolor.healthyhousingsystem.ui.activity.AccountKit.tap;
import static com.zennolor.healthyhousingsystem.ui.activity.AccountKit.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.utils.VerificationCodeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cloud.CloudServer;
import cloud.CloudState;
import testsupport.AppHost;
import testsupport.AppTestRunner;

@RunWith(AppTestRunner.class)
public class FindPasswordTest {

    /** From the login screen: phone -> SMS code typed box by box -> new password twice -> the cloud holds the new hash. */
    @Test
    public void resetsPasswordWithSmsCode() {
        CloudState.Account account = CloudServer.state.addAccount("13900000701", "OldPass77");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.login_privacy_accept_iv);
        tap(login, R.id.forget_psd);
        Activity find = AppHost.next();
        assertTrue(String.valueOf(find), find instanceof FindPassword);
        type(find, R.id.phone_input, "13900000701");
        tap(find, R.id.next_button);

        Activity code = AppHost.next();
        assertTrue(String.valueOf(code), code instanceof InputVerificationCodeActivity);
        // The code comes from the fake's smsCodes map, keyed by phone number, so it is whatever
        // the fake generated and not a fixed value. If the entry were missing, sent would be null
        // and the loop would throw.
        String sent = CloudServer.state.smsCodes.get("13900000701");
        VerificationCodeView boxes = code.findViewById(R.id.verificationCodeView);
        // Each character goes into its own child EditText of the VerificationCodeView. No button
        // is tapped afterwards, so the move to SetUpPassword must follow from filling the last
        // box.
        for (int i = 0; i < sent.length(); i++) {
            ((EditText) boxes.getChildAt(i)).setText(sent.substring(i, i + 1));
        }

        Activity setUp = AppHost.next();
        assertTrue(String.valueOf(setUp), setUp instanceof SetUpPassword);
        type(setUp, R.id.newPasswordInput, "NewPass778");
        type(setUp, R.id.confirmPasswordInput, "NewPass778");
        tap(setUp, R.id.submitButton);

        Activity done = AppHost.next();
        assertTrue(String.valueOf(done), done instanceof UpdateFinished);
        // The stored hash is md5u of the inner md5u of "NewPass778" followed by the phone
        // "13900000701". The cloud keeps this form, not the password itself.
        assertEquals(CloudState.md5u(CloudState.md5u("NewPass778") + "13900000701"), account.pwHash);
    }

    /** Input rule: the next step opens only for an 11-digit phone number not starting with 999; the tip says what is wrong. */
    @Test
    public void phoneRuleGatesNext() {
        FindPassword find = Robolectric.buildActivity(FindPassword.class).setup().get();
        // "1390000" has 7 digits and fails the 11-digit rule. The empty string typed next must
        // give a different message, so an empty field is checked apart from its length.
        type(find, R.id.phone_input, "1390000");
        assertEquals(find.getString(R.string.error_message_input_phone_number_11), find.errorText.getText().toString());
        assertFalse(find.nextButton.isClickable());
        type(find, R.id.phone_input, "");
        assertEquals(find.getString(R.string.error_message_input_phone_number_top12), find.errorText.getText().toString());
        type(find, R.id.phone_input, "13900000702");
        assertEquals("", find.errorText.getText().toString());
        assertTrue(find.nextButton.isClickable());
        // This number has the same length and the same kind of digits as the accepted one and
        // differs only in its 999 prefix, so this case isolates the prefix rule.
        type(find, R.id.phone_input, "99900000702");
        assertEquals(find.getString(R.string.tv_local_forecast), find.errorText.getText().toString());
        assertFalse(find.nextButton.isClickable());
    }

    /** Password rule of a new password, first failure named: both typed, letters and digits only (others named once each), 8 to 16 of them mixing both kinds, the two the same; only then can it be sent. */
    @Test
    public void newPasswordRulesGateSubmit() {
        // The intent carries phoneNum and smsCode extras. Only the rule checks run in this test,
        // and nothing is submitted.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetUpPassword.class)
                .putExtra("phoneNum", "13900000703").putExtra("smsCode", "123456");
        SetUpPassword setUp = Robolectric.buildActivity(SetUpPassword.class, intent).setup().get();
        // Each row is {new password, confirmation, expected error text}, and an empty expected
        // text means the pair passes. In the second row '#' appears in both fields and '!' in one,
        // yet the message names "#!", each character once in the order first seen. "Abc1234" has 7
        // characters, one short of 8, and gets the same text as the letters-only and digits-only
        // rows.
        String[][] cases = {
                {"Abcd1234", "", setUp.getString(2131755368)},
                {"Ab#d12!4", "Ab#d12#4", setUp.getString(2131755529, "#!")},
                {"Abcdefgh", "Abcdefgh", setUp.getString(2131755491)},
                {"12345678", "12345678", setUp.getString(2131755491)},
                {"Abc1234", "Abc1234", setUp.getString(2131755491)},
                {"Abcd1234", "Abcd1235", setUp.getString(2131755754)},
                {"Abcd1234", "Abcd1234", ""}};
        for (String[] c : cases) {
            type(setUp, R.id.newPasswordInput, c[0]);
            type(setUp, R.id.confirmPasswordInput, c[1]);
            assertEquals(c[0] + "/" + c[1], c[2], setUp.errorText.getText().toString());
            // The expected clickable state is derived from the same row, so every failing row also
            // checks that submit stays disabled.
            assertEquals(c[0] + "/" + c[1], c[2].isEmpty(), setUp.submitButton.isClickable());
        }
    }
}
