/*
 * On every change, copies the checkbox state into the activity's ready flag and the Next button's
 * enabled state, so the two never differ; NextClickListener checks ready again before leaving.
 */
package vendor.smart.app.listener;

import android.widget.CompoundButton;

import com.calsalio.panasonicbind.activity.AddDeviceActivity;

/**
 * The "light" checkbox of the pre-bind guide: Next is allowed only while it is checked.
 */
public class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final AddDeviceActivity activity;

    public CheckedChangeListener(AddDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.ready = isChecked;
        activity.nextButton.setEnabled(isChecked);
    }
}
