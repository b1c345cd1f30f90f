/*
 * Receives the date chosen in the birthday picker and formats it as text in the login time zone.
 * The result is stored as the personal-info screen's birthDate, and then the shown subtitle and
 * the submit button state are refreshed.
 */
package app.device.callback;

import android.view.View;

import app.cache.LoginIntents;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.activity.device.PersonalInfoActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PersonalInfoBirthdayListener implements com.bigkoo.pickerview.listener.OnTimeSelectListener {
    public final PersonalInfoActivity activity;

    public PersonalInfoBirthdayListener(PersonalInfoActivity personalInfoActivity) {
        this.activity = personalInfoActivity;
    }

    @Override // com.bigkoo.pickerview.listener.OnTimeSelectListener
    public void onTimeSelect(Date date, View view) {
        PersonalInfoActivity personalInfoActivity = this.activity;
        date.getTime();
        // This format_time8 pattern must match the one PersonalInfoSaveClickListener uses to parse
        // birthDate back before sending. A mismatch there makes the saved birthday empty.
        SimpleDateFormat sdf = new SimpleDateFormat(personalInfoActivity.getString(R.string.format_time8), Locale.getDefault());
        // Formatting in LoginIntents.timeZone rather than the device default means the stored day
        // follows that zone.
        sdf.setTimeZone(LoginIntents.timeZone);
        personalInfoActivity.birthDate = sdf.format(date);
        this.activity.birthday2.setSubtitle(this.activity.birthDate);
        this.activity.updateSubmitButton();
    }
}
