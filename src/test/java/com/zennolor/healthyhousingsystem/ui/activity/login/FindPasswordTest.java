package com.zennolor.healthyhousingsystem.ui.activity.login;

import static com.zennolor.healthyhousingsystem.ui.activity.AccountKit.tap;
import static com.zennolor.healthyhousingsystem.ui.activity.AccountKit.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.utils.VerificationCodeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import cloud.CloudServer;
import cloud.CloudState;
import testsupport.AppHost;
import testsupport.AppTestRunner;

@RunWith(AppTestRunner.class)
public class FindPasswordTest {

    /** A7: phone -> SMS code typed box by box -> new password twice -> the cloud holds the new hash. */
    @Test
    public void resetsPasswordWithSmsCode() {
        CloudState.Account account = CloudServer.state.addAccount("13900000701", "OldPass77");
        FindPassword find = Robolectric.buildActivity(FindPassword.class).setup().get();
        type(find, R.id.phone_input, "13900000701");
        tap(find, R.id.next_button);

        Activity code = AppHost.next();
        assertTrue(String.valueOf(code), code instanceof InputVerificationCodeActivity);
        String sent = CloudServer.state.smsCodes.get("13900000701");
        VerificationCodeView boxes = code.findViewById(R.id.verificationCodeView);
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
        assertEquals(CloudState.md5u(CloudState.md5u("NewPass778") + "13900000701"), account.pwHash);
    }

    /** Input rule: the next step opens only for an 11-digit phone number; the tip says what is wrong. */
    @Test
    public void phoneRuleGatesNext() {
        FindPassword find = Robolectric.buildActivity(FindPassword.class).setup().get();
        type(find, R.id.phone_input, "1390000");
        assertEquals(find.getString(R.string.error_message_input_phone_number_11), find.errorText.getText().toString());
        assertFalse(find.nextButton.isClickable());
        type(find, R.id.phone_input, "");
        assertEquals(find.getString(R.string.error_message_input_phone_number_top12), find.errorText.getText().toString());
        type(find, R.id.phone_input, "13900000702");
        assertEquals("", find.errorText.getText().toString());
        assertTrue(find.nextButton.isClickable());
    }
}
