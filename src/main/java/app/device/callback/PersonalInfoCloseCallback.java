/*
 * Observes the result of a personal-info save. It always dismisses the loading dialog first, and
 * on success closes screens according to the activity's fromActivity value.
 */
package app.device.callback;

import androidx.lifecycle.Observer;

import com.zennolor.healthyhousingsystem.ui.activity.device.PersonalInfoActivity;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;

public class PersonalInfoCloseCallback implements Observer {

    public final PersonalInfoActivity activity;

    public PersonalInfoCloseCallback(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object obj) {
        Boolean isSuccess = (Boolean) obj;
        activity.alertDialogUtil.dismissLoadingDialog();

        // A false result only dismisses the dialog, and a null result throws on unboxing.
        if (isSuccess) {
            String fromActivity = activity.fromActivity;
            if ("close".equals(fromActivity)) {
                MyApplication.finishActivity("PersonalInfoActivity");
            } else if ("closeAll".equals(fromActivity)) {
                MyApplication.finishActivity("PersonalInfoActivity");
                // For closeAll, the closeActivity intent extra names one more activity to finish;
                // when it is absent, only this screen closes.
                String closeActivity = activity.getIntent().getStringExtra("closeActivity");
                if (closeActivity != null) {
                    MyApplication.finishActivity(closeActivity);
                }
            }
        }
    }
}
