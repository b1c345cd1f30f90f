/*
 * Reacts to the light switch. On shows the light row; off marks the light as cleared, removes it
 * from the activity and the shared WeakCache, and hides the row. Either way the save button is
 * refreshed.
 */
package app.beltarex.listener;

import android.view.View;
import android.widget.CompoundButton;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.activity.smartsleep.BeltaRexActivity;

import app.cache.WeakCache;

public class LightSwitchCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final BeltaRexActivity activity;

    public LightSwitchCheckListener(BeltaRexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // Without a chosen light, the row shows the select-value hint and is disabled, which
            // the update save path detects by comparing subtitles. Turning the switch on leaves
            // clearSleepLight unchanged.
            if (activity.selectedLightModel == null) {
                activity.sleep_edit4.setSubtitle(activity.getString(R.string.room_edit_select_value_hint));
                activity.sleep_edit4.setEnabled(false);
            }
            activity.sleep_edit4.setVisibility(View.VISIBLE);
        } else {
            activity.clearSleepLight = true;
            WeakCache cache = WeakCache.instance;
            if (cache.cache.get("selectSleepLightModel") != null) {
                cache.cache.remove("selectSleepLightModel");
            }
            activity.selectedLightModel = null;
            activity.sleep_edit4.setVisibility(View.GONE);
        }
        activity.updateSaveButton();
    }
}
