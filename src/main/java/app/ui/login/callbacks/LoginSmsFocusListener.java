/*
 * Clears the phone field's hint while the field has focus, and restores the phone prompt when
 * focus leaves.
 */
package app.ui.login.callbacks;

import android.view.View;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.activity.login.LoginSmsActivity;

public class LoginSmsFocusListener implements View.OnFocusChangeListener {
    public final LoginSmsActivity activity;

    public LoginSmsFocusListener(LoginSmsActivity loginSmsActivity) {
        activity = loginSmsActivity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.phoneEdit.setHint("");
        } else {
            // A non-empty field keeps the cleared hint.
            if (activity.phoneEdit.getText().toString().length() == 0) {
                activity.phoneEdit.setHint(R.string.please_input_phone_number);
            }
        }
    }
}
