/*
 * Clears the password field's hint while the field has focus. When focus leaves, it restores a
 * string-resource hint only if the field is still empty, so typed text is never overlaid.
 */
package app.ui.login.callbacks;

import android.view.View;

import com.zennolor.healthyhousingsystem.ui.activity.login.LoginActivity;

public class CodeFocusListener implements View.OnFocusChangeListener {
    public final LoginActivity activity;

    public CodeFocusListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            activity.passwordInput.setHint("");
        } else if (activity.passwordInput.getText().toString().length() == 0) {
            activity.passwordInput.setHint(2131755538);
        }
    }
}
