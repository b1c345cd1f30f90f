/*
 * Handles focus on the SMS code field. Gaining focus clears the hint and asks the input method
 * manager to show the soft keyboard for the field. Losing focus restores the code prompt when the
 * field is empty.
 */
package app.ui.login.callbacks;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.activity.login.LoginSmsActivity;

public class LoginSmsInputFocusListener implements View.OnFocusChangeListener {
    public final LoginSmsActivity activity;

    public LoginSmsInputFocusListener(LoginSmsActivity loginSmsActivity) {
        activity = loginSmsActivity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.smsCodeEdit.setHint("");
            EditText editText = activity.smsCodeEdit;
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Flags of 0 request the keyboard without SHOW_IMPLICIT or SHOW_FORCED.
            inputMethodManager.showSoftInput(editText, 0);
        } else {
            if (activity.smsCodeEdit.getText().toString().length() == 0) {
                activity.smsCodeEdit.setHint(R.string.please_input_sms_code);
            }
        }
    }
}
