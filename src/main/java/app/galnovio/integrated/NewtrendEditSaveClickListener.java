/*
 * Opens the mode picker preset to the activity's modeIndex, so the wheel starts on the last chosen
 * mode rather than the first option.
 */
package app.galnovio.integrated;

import android.view.View;

import app.cache.ClickThrottle;
import com.zennolor.healthyhousingsystem.ui.activity.galnovio.NewtrendEditActivity;

public class NewtrendEditSaveClickListener implements View.OnClickListener {
    public final NewtrendEditActivity activity;

    public NewtrendEditSaveClickListener(NewtrendEditActivity newtrendEditActivity) {
        this.activity = newtrendEditActivity;
    }

    @Override
    public void onClick(View view) {
        // Taps that ClickThrottle rejects do nothing, so rapid repeat taps do not show the picker
        // again.
        if (ClickThrottle.isClickAllowed()) {
            NewtrendEditActivity newtrendEditActivity = this.activity;
            newtrendEditActivity.modePicker.setSelectOptions(newtrendEditActivity.modeIndex);
            this.activity.modePicker.show();
        }
    }
}
