/*
 * Handles a click on the personal-info screen by opening its exit dialog. The click is gated by
 * ClickThrottle.isClickAllowed(); a refused click does nothing at all.
 */
package app.device.callback;

import android.view.View;

import app.cache.ClickThrottle;

import com.zennolor.healthyhousingsystem.ui.activity.device.PersonalInfoActivity;

public final class PersonalInfoClickListener implements View.OnClickListener {

    public final PersonalInfoActivity activity;

    public PersonalInfoClickListener(PersonalInfoActivity personalInfoActivity) {
        this.activity = personalInfoActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {

        PersonalInfoActivity context = this.activity;
        if (ClickThrottle.isClickAllowed()) {
            context.showExitDialog();
        }
    }
}
