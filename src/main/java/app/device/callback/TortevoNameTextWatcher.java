/*
 * Validates the name field as the user types. An empty name shows a warning and disables the save
 * button. A name containing characters reported by ValueComparator.findInvalidChars shows those
 * characters in the tip and also disables saving. Anything else clears the tip and enables saving,
 * and after each change the length label shows the character count followed by the device_zi
 * string.
 */
package app.device.callback;

import android.text.Editable;
import android.text.TextWatcher;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.activity.device.TortevoNameSettingActivity;

import app.api.callbacks.ValueComparator;

public class TortevoNameTextWatcher implements TextWatcher {

    public final TortevoNameSettingActivity activity;

    public TortevoNameTextWatcher(TortevoNameSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        if (s.toString().length() == 0) {
            activity.tipText.setText(activity.getString(R.string.tortevo_name_warning_char));
            // Saving is switched off by making the button unclickable and recoloring it
            // light_blue; colorAccent marks it as enabled.
            activity.saveButton.setClickable(false);
            activity.saveButton.setTextColor(activity.getColor(R.color.light_blue));
        } else {
            // The check reads the edit text instead of s, and findInvalidChars is called again
            // below to build the message.
            if (ValueComparator.findInvalidChars(activity.nameEditText.getText().toString()).length() > 0) {
                String nameStr = activity.getString(R.string.display_name_already_exist_for_personname, ValueComparator.findInvalidChars(activity.nameEditText.getText().toString()));
                activity.tipText.setText(nameStr);
                activity.saveButton.setClickable(false);
                activity.saveButton.setTextColor(activity.getColor(R.color.light_blue));
            } else {
                activity.tipText.setText(null);
                activity.saveButton.setClickable(true);
                activity.saveButton.setTextColor(activity.getColor(R.color.colorAccent));
            }
        }

        // The count is s.length(), which counts UTF-16 chars, so a character outside the basic
        // plane counts as two.
        String lengthStr = s.toString().length() + activity.getString(R.string.device_zi);
        activity.length.setText(lengthStr);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
