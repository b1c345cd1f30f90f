/*
 * Validates the sleep name as the user types. Every change updates the character counter. An empty
 * name, or one with invalid characters, shows an error and disables saving; otherwise the error is
 * cleared and saving is enabled.
 */
package app.beltarex.listener;

import android.text.Editable;
import android.text.TextWatcher;

import app.api.callbacks.ValueComparator;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.activity.smartsleep.SetSleepNameActivity;

public class SceneNameWatcher implements TextWatcher {

    public final SetSleepNameActivity activity;

    public SceneNameWatcher(SetSleepNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The counter is the length followed by the localized characters suffix; for example,
        // "abc" shows 3 and then that suffix.
        String countText = s.length() + activity.getString(R.string.characters);
        activity.countText.setText(countText);

        if ("".equals(s.toString())) {
            activity.errorText.setText(activity.getString(R.string.room_without_name));
            // Saving is disabled by greying the button text to black50 and making it unclickable,
            // and the last branch reverses both.
            activity.saveSceneName.setTextColor(activity.context.getColor(R.color.black50));
            activity.saveSceneName.setClickable(false);

        } else if (ValueComparator.findInvalidChars(activity.name.getText().toString()).length() > 0) {
            String errorMsg = activity.getString(R.string.room_error_char,
                    ValueComparator.findInvalidChars(activity.name.getText().toString()));
            activity.errorText.setText(errorMsg);
            activity.saveSceneName.setTextColor(activity.context.getColor(R.color.black50));
            activity.saveSceneName.setClickable(false);

        } else {
            activity.errorText.setText(null);
            activity.saveSceneName.setTextColor(activity.context.getColor(R.color.black));
            activity.saveSceneName.setClickable(true);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {}
}
