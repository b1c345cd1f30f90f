/*
 * Sets up the custom layout of the birthday picker dialog. The title comes from the birthday_title
 * string, and the finish and cancel views act on the activity's birthdayPicker rather than on the
 * hobby picker.
 */
package app.device.callback;

import android.view.View;
import android.widget.TextView;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.activity.device.PersonalInfoActivity;

public class PersonalInfoHobbyDialogBinder implements com.bigkoo.pickerview.listener.CustomListener {
    public final PersonalInfoActivity activity;

    public PersonalInfoHobbyDialogBinder(PersonalInfoActivity personalInfoActivity) {
        this.activity = personalInfoActivity;
    }

    @Override // com.bigkoo.pickerview.listener.CustomListener
    public void customLayout(View view) {
        TextView finalTxt = (TextView) view.findViewById(R.id.tv_finish);
        TextView cancelText = (TextView) view.findViewById(R.id.tv_cancel);
        ((TextView) view.findViewById(R.id.tv_title)).setText(this.activity.getString(R.string.birthday_title));
        finalTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // returnData runs before dismiss, so the chosen date is reported while the picker
                // is still open. Reversing the order would close the dialog before the data is
                // returned.
                PersonalInfoHobbyDialogBinder.this.activity.birthdayPicker.returnData();
                PersonalInfoHobbyDialogBinder.this.activity.birthdayPicker.dismiss();
            }
        });
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel closes without returning data, so birthDate on the activity is not
                // changed by this path.
                PersonalInfoHobbyDialogBinder.this.activity.birthdayPicker.dismiss();
            }
        });
    }
}
