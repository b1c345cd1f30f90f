/*
 * Applies a humidity picker choice. The index and option text are stored on the activity, and the
 * text becomes the switch_humidifier_size subtitle. The humidity setting is then derived from that
 * text before the save button is refreshed.
 */
package app.switchedit.listeners;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import android.view.View;

import com.zennolor.healthyhousingsystem.ui.activity.smartswitch.SwitchEditActivity;

public class HumidifierSizeSelectListener implements OnOptionsSelectListener {
    public final SwitchEditActivity activity;

    public HumidifierSizeSelectListener(SwitchEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int index, int option2, int option3, View v) {
        activity.humidityIndex = index;
        activity.humidityText = activity.humidityOptions.get(index);
        activity.switch_humidifier_size.setSubtitle(activity.humidityText);
        Integer humidityLevel = null;
        // Index 0 leaves hcHumiditySetting null. Otherwise the first two characters are parsed, so
        // an option text like "45%" gives 45. A text shorter than two characters, or one that does
        // not start with two digits, throws.
        if (activity.humidityIndex == 0) {
            humidityLevel = null;
        } else {
            // The option text starts with the two-digit humidity value
            humidityLevel = Integer.parseInt(activity.humidityText.substring(0, 2));
        }
        activity.innovationSettingItem.hcHumiditySetting = humidityLevel;
        activity.refreshSaveButton();
    }

}
