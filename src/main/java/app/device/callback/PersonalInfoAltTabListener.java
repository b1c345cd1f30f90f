/*
 * Click handler that selects the female radio option, clearing the male one first, then has the
 * activity recompute its submit button state.
 */
package app.device.callback;

import android.view.View;

import com.zennolor.healthyhousingsystem.ui.activity.device.PersonalInfoActivity;

public class PersonalInfoAltTabListener implements View.OnClickListener {

    public final PersonalInfoActivity activity;

    public PersonalInfoAltTabListener(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.maleRadio.setChecked(false);
        activity.femaleRadio.setChecked(true);
        activity.updateSubmitButton();
    }
}
