/*
 * Whichever button is pressed, closes the dialog and starts the system location-settings screen
 * from the held activity.
 */
package vendor.smart.app.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/**
 * Opens the system location settings from the location dialog.
 */
public class GoSettingsListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public GoSettingsListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismissing first means the dialog is gone when the user comes back from settings.
        dialog.dismiss();
        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
