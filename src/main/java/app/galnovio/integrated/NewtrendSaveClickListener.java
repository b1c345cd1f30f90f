/*
 * Opens the Newtrend size picker on a click, preselecting the current sizeIndex so the wheel
 * starts at the stored size.
 */
package app.galnovio.integrated;

import android.view.View;

import app.cache.ClickThrottle;

import com.zennolor.healthyhousingsystem.ui.activity.galnovio.NewtrendEditActivity;

public class NewtrendSaveClickListener implements View.OnClickListener {

    public final NewtrendEditActivity activity;

    public NewtrendSaveClickListener(NewtrendEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // If ClickThrottle rejects the click, the picker is not shown.
        if (ClickThrottle.isClickAllowed()) {
            this.activity.sizePicker.setSelectOptions(this.activity.sizeIndex);
            this.activity.sizePicker.show();
        }
    }
}
