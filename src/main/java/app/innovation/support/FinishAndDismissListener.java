/*
 * Click listener that finishes the given activity, if there is one, and then dismisses the given
 * dialog, which must not be null.
 */
package app.innovation.support;

import android.app.Activity;
import android.view.View;

public class FinishAndDismissListener implements View.OnClickListener {

    public final Activity activity;
    public final CenteredDialog dialog;

    public FinishAndDismissListener(InstanceHolder holder, Activity activity, CenteredDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (activity != null) {
            activity.finish();
        }
        dialog.dismiss();
    }

}
