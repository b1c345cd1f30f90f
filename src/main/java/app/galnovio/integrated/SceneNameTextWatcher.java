/*
 * Checks the integration name while the user types on the set-name screen. After each change it
 * shows the character count. It shows an error for an empty name or for one with restricted
 * characters, and it greys out and disables save until the name passes both checks.
 */
package app.galnovio.integrated;

import android.text.Editable;
import android.text.TextWatcher;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.activity.galnovio.SetIntegratedNameActivity;

import app.api.callbacks.ValueComparator;

public class SceneNameTextWatcher implements TextWatcher {
    public final SetIntegratedNameActivity activity;

    public SceneNameTextWatcher(SetIntegratedNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    /**
     * Runs after each edit, when charSequence already holds the new text. Example: "abc" shows 3
     * followed by the hint string.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        this.activity.countText.setText(charSequence.length() + this.activity.getString(R.string.kwz_app_integrated_input_hint_1));
        // An empty name is rejected first, so the restricted-character check never sees it.
        if ("".equals(charSequence.toString())) {
            this.activity.errorText.setText(this.activity.getString(R.string.kwz_app_integrated_name_error));
            this.activity.saveSceneName.setTextColor(this.activity.context.getColor(R.color.disabled));
            this.activity.saveSceneName.setClickable(false);
            return;
        }
        // characters of the name that are not allowed
        String restrictedChars = ValueComparator.findInvalidChars(this.activity.name.getText().toString());
        if (restrictedChars.length() > 0) {
            this.activity.errorText.setText(this.activity.getString(R.string.kwz_app_common_restricted_characters, restrictedChars));
            this.activity.saveSceneName.setTextColor(this.activity.context.getColor(R.color.disabled));
            this.activity.saveSceneName.setClickable(false);
            return;
        }
        // A passing name clears the error and re-enables save, undoing either failure branch.
        this.activity.errorText.setText(null);
        this.activity.saveSceneName.setTextColor(this.activity.context.getColor(R.color.theme_primary));
        this.activity.saveSceneName.setClickable(true);
    }
}
