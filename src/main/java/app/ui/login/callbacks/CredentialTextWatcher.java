/*
 * Recomputes whether the login button is enabled on every edit by asking the activity to validate
 * its inputs.
 */
package app.ui.login.callbacks;

import android.text.Editable;
import android.text.TextWatcher;

import com.zennolor.healthyhousingsystem.ui.activity.login.LoginActivity;

public class CredentialTextWatcher implements TextWatcher {
    public final LoginActivity activity;

    public CredentialTextWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        LoginActivity loginActivity = this.activity;
        int defaultMode = LoginActivity.DEFAULT_MODE;
        // This runs before the edit is applied, so validation sees the old text here.
        loginActivity.setLoginButtonEnabled(loginActivity.validateInputs());
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        LoginActivity loginActivity = this.activity;
        int defaultMode = LoginActivity.DEFAULT_MODE;
        // This runs with the new text in place, so it sets the state that remains after the edit.
        loginActivity.setLoginButtonEnabled(loginActivity.validateInputs());
    }

    /**
     * Nothing is needed here because onTextChanged already reflects the new text.
     */
    @Override
    public void afterTextChanged(Editable s) {}
}
