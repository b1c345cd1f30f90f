/*
 * Reacts to the air-conditioner and sensor switch. Turning it on shows the device row, and turning
 * it off drops the chosen air and meter models from the activity and the shared WeakCache and
 * hides the row. Both paths set clearSleepAirOrMeter and end by refreshing the save button, so the
 * button state follows the switch.
 */
package app.beltarex.listener;

import android.view.View;
import android.widget.CompoundButton;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.activity.smartsleep.BeltaRexActivity;

import app.cache.WeakCache;

public class DeviceSwitchCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final BeltaRexActivity activity;

    public DeviceSwitchCheckListener(BeltaRexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.clearSleepAirOrMeter = true;
            activity.sleep_edit7.setVisibility(View.VISIBLE);
            // With no device chosen, the row shows the select-value hint and is disabled. The
            // update path in SaveSleepClickListener treats that hint text as "nothing chosen".
            if (activity.selectedMeterModel == null && activity.selectedAirModel == null) {
                activity.sleep_edit7.setSubtitle(activity.getString(R.string.room_edit_select_value_hint));
                activity.sleep_edit7.setEnabled(false);
            }
        } else {
            activity.clearSleepAirOrMeter = true;
            // The keys removed here are the ones the device choosers' models are stored under, so
            // a later screen starts with no preselection.
            WeakCache cache = WeakCache.instance;
            if (cache.cache.get("selectSleepAirtModel") != null) {
                cache.cache.remove("selectSleepAirtModel");
            }
            if (cache.cache.get("selectSleepMetertModel") != null) {
                cache.cache.remove("selectSleepMetertModel");
            }
            activity.selectedMeterModel = null;
            activity.selectedAirModel   = null;
            activity.sleep_edit7.setVisibility(View.GONE);
        }
        activity.updateSaveButton();
    }
}
