/*
 * Click handler that selects the male radio option, clearing the female one first, then has the
 * activity refresh its submit button.
 */
package app.device.callback;

import android.view.View;

import com.zennolor.healthyhousingsystem.ui.activity.device.PersonalInfoActivity;

public class PersonalInfoTabListener implements View.OnClickListener {

    public final PersonalInfoActivity activity;

    public PersonalInfoTabListener(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.femaleRadio.setChecked(false);
        activity.maleRadio.setChecked(true);
        activity.updateSubmitButton();
    }
}
