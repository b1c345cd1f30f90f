/*
 * Validates the family name on every edit and keeps the title message and confirm button in step
 * with it. The checks run in order: empty text prompts for input, any invalid characters are
 * listed in the title, then length decides between enabling confirm for up to 32 characters and a
 * too-long message. Every failing case disables the button and gives it the normal background.
 */
package app.ui.login.callbacks;

import android.text.Editable;
import android.text.TextWatcher;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.activity.login.SetFamilyName;

import app.api.callbacks.ValueComparator;

public class FamilyNameTextWatcher implements TextWatcher {
    public final SetFamilyName activity;

    public FamilyNameTextWatcher(SetFamilyName setFamilyName) {
        activity = setFamilyName;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // no-op
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The emptiness and length checks use s, while the character check reads familyNameInput
        // directly.
        if (s.toString().length() == 0) {
            activity.titleView.setText(activity.getString(R.string.input_family_name));
            activity.confirmButton.setBackgroundResource(R.drawable.all_white_btn_normal);
            activity.confirmButton.setClickable(false);
        } else {
            if (ValueComparator.findInvalidChars(activity.familyNameInput.getText().toString()).length() > 0) {
                // The invalid characters are computed a second time to build the message.
                String filteredChars = ValueComparator.findInvalidChars(activity.familyNameInput.getText().toString());
                activity.titleView.setText(activity.getString(R.string.invalid_family_name, filteredChars));
                activity.confirmButton.setClickable(false);
                activity.confirmButton.setBackgroundResource(R.drawable.all_white_btn_normal);
            } else {
                // Length counts chars, so 32 is accepted and 33 shows the too-long message.
                if (s.toString().length() <= 32) {
                    activity.titleView.setText("");
                    activity.confirmButton.setBackgroundResource(R.drawable.all_white_btn_selector);
                    activity.confirmButton.setClickable(true);
                } else {
                    activity.titleView.setText(activity.getString(R.string.family_name_too_long));
                    activity.confirmButton.setBackgroundResource(R.drawable.all_white_btn_normal);
                    activity.confirmButton.setClickable(false);
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // no-op
    }
}
