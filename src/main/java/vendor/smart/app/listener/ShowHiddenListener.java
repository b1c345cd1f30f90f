/*
 * Each click swaps the password field between masked and plain by looking at its current
 * transformation method, then moves the cursor to the end.
 */
package vendor.smart.app.listener;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.calsalio.panasonicbind.activity.SelectDeviceWorkWiFiActivity;

/**
 * Shows or hides the Wi-Fi password (the field starts shown), keeping the cursor at the end.
 */
public class ShowHiddenListener implements View.OnClickListener {
    public final SelectDeviceWorkWiFiActivity activity;

    public ShowHiddenListener(SelectDeviceWorkWiFiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Any method other than PasswordTransformationMethod, including none, counts as shown, so
        // the first click masks the field.
        if (activity.passwordEdit.getTransformationMethod() instanceof PasswordTransformationMethod) {
            activity.passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            activity.passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Swapping the transformation can move the cursor, so the cursor is put back after the
        // last character.
        activity.passwordEdit.setSelection(activity.passwordEdit.getText().length());
    }
}
