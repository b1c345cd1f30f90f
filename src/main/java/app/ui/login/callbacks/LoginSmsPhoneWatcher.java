/*
 * On each edit of the phone field, re-checks the whole form through LoginSmsActivity.validateInput
 * and enables or disables the login button through updateLoginButton.
 */
package app.ui.login.callbacks;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.zennolor.healthyhousingsystem.ui.activity.login.LoginSmsActivity;

public class LoginSmsPhoneWatcher implements TextWatcher {

    public final LoginSmsActivity loginSmsActivity;

    public LoginSmsPhoneWatcher(LoginSmsActivity activity) {
        this.loginSmsActivity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        EditText unused = this.loginSmsActivity.phoneEdit;
        // beforeTextChanged runs against the old contents, so its validation reflects the text
        // before this keystroke.
        this.loginSmsActivity.updateLoginButton(this.loginSmsActivity.validateInput());
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        EditText unused = this.loginSmsActivity.phoneEdit;
        // Runs after the change is applied, so the final button state matches what the phone field
        // now shows.
        this.loginSmsActivity.updateLoginButton(this.loginSmsActivity.validateInput());
    }
}
