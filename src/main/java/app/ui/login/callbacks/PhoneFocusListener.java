/*
 * Clears the phone field's hint while the field has focus. When focus leaves, it restores a
 * string-resource hint only if the field is still empty, so typed text is never overlaid.
 */
package app.ui.login.callbacks;

import android.view.View;

import com.zennolor.healthyhousingsystem.ui.activity.login.LoginActivity;

public class PhoneFocusListener implements View.OnFocusChangeListener {
    public final LoginActivity activity;

    public PhoneFocusListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            activity.phoneInput.setHint("");
        } else if (activity.phoneInput.getText().toString().length() == 0) {
            activity.phoneInput.setHint(2131755367);
        }
    }
}
