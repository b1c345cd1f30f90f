/*
 * Closes the screen directly through closeActivity, without the onBackPressed path that the
 * connect screen's back button takes.
 */
package vendor.smart.app.listener;

import android.view.View;

import com.calsalio.panasonicbind.activity.PanasonicBaseActivity;

/**
 * Title back button of the bind screens: closes the screen.
 */
public class TitleBackListener implements View.OnClickListener {
    public final PanasonicBaseActivity activity;

    public TitleBackListener(PanasonicBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.closeActivity();
    }
}
