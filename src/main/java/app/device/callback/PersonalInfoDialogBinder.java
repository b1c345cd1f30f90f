/*
 * Sets up the custom layout of the hobby picker dialog. The title is set from the hobby_title
 * string, and the finish and cancel text views are wired to the activity's hobbyPicker. Finish
 * calls returnData and then dismiss, so the picker reports its current selection before the dialog
 * closes. Cancel only dismisses, so no selection is reported.
 */
package app.device.callback;

import android.view.View;
import android.widget.TextView;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.activity.device.PersonalInfoActivity;

public class PersonalInfoDialogBinder implements com.bigkoo.pickerview.listener.CustomListener {
    public final PersonalInfoActivity activity;

    public PersonalInfoDialogBinder(PersonalInfoActivity personalInfoActivity) {
        this.activity = personalInfoActivity;
    }

    @Override // com.bigkoo.pickerview.listener.CustomListener
    public void customLayout(View view) {
        // The layout handed in must contain tv_finish, tv_cancel and tv_title, because all three
        // are used without a null check.
        TextView finalTxt = (TextView) view.findViewById(R.id.tv_finish);
        TextView cancelText = (TextView) view.findViewById(R.id.tv_cancel);
        ((TextView) view.findViewById(R.id.tv_title)).setText(this.activity.getString(R.string.hobby_title));
        finalTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PersonalInfoDialogBinder.this.activity.hobbyPicker.returnData();
                PersonalInfoDialogBinder.this.activity.hobbyPicker.dismiss();
            }
        });
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PersonalInfoDialogBinder.this.activity.hobbyPicker.dismiss();
            }
        });
    }
}
