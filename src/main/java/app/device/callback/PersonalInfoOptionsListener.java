/*
 * Records the temperature preference picked in the options picker. The first-column index is
 * stored as tempPosition, the matching hobbyOptions label becomes the row subtitle, and the submit
 * button state is refreshed.
 */
package app.device.callback;

import android.view.View;

import com.zennolor.healthyhousingsystem.ui.activity.device.PersonalInfoActivity;

public class PersonalInfoOptionsListener implements com.bigkoo.pickerview.listener.OnOptionsSelectListener {
    public final PersonalInfoActivity activity;

    public PersonalInfoOptionsListener(PersonalInfoActivity personalInfoActivity) {
        this.activity = personalInfoActivity;
    }

    @Override // com.bigkoo.pickerview.listener.OnOptionsSelectListener
    public void onOptionsSelect(int option1, int option2, int option3, View view) {
        // Only option1 is used. PersonalInfoSaveClickListener later maps index 0, 1 and 2 to cold,
        // normal and hot.
        this.activity.tempPosition = option1;
        this.activity.tempHobby2.setSubtitle(this.activity.hobbyOptions.get(option1));
        this.activity.updateSubmitButton();
    }
}
