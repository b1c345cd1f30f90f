/*
 * On each edit of a SetUpPassword field, runs the static validatePasswords on the page and hands
 * the result to setSubmitEnabled, keeping submit enabled only while validation passes.
 */
package app.ui.login.callbacks;

import android.text.Editable;
import android.text.TextWatcher;

import com.zennolor.healthyhousingsystem.ui.activity.login.SetUpPassword;

public class SetUpPasswordTextWatcher implements TextWatcher {

    public final SetUpPassword setUpPassword;

    public SetUpPasswordTextWatcher(SetUpPassword setUpPassword) {
        this.setUpPassword = setUpPassword;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        SetUpPassword setUpPassword2 = this.setUpPassword;
        // Evaluated on the pre-edit text, so on its own it would reflect the state from before the
        // keystroke.
        SetUpPassword.setSubmitEnabled(setUpPassword2, SetUpPassword.validatePasswords(setUpPassword2));
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        SetUpPassword setUpPassword2 = this.setUpPassword;
        // Called after the edit is applied, so this is the call whose result decides the final
        // submit state.
        SetUpPassword.setSubmitEnabled(setUpPassword2, SetUpPassword.validatePasswords(setUpPassword2));
    }
}
