/*
 * Picker callback for the AI temperature setting. On confirm it dismisses the popup and maps the
 * wheel index to a temperature. When that value changes, it writes aiM and teSet into the
 * fragment's shared map, caches them and refreshes the label.
 */
package innovation.listener2;

import app.ui.wheel.popup.PickerBase;
import app.ui.wheel.popup.PickerPopup;
import app.util.CommonUtil;
import com.zennolor.healthyhousingsystem.ui.innovationsystem.fragment.InnovationAIFragment;

public class AiTemperatureListener implements PickerBase.Listener {
    public final InnovationAIFragment fragment;
    public final PickerPopup dialog;

    public AiTemperatureListener(InnovationAIFragment fragment, PickerPopup dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onItemSelected(String tag, int selectedIndex) {
    }

    @Override
    public void onItemConfirmed(String items, int selectedIndex) {
        dialog.dismiss();

        // Index 0 maps to 17, and any index giving a value outside -30..50 becomes 127; for
        // example, index 34 gives 51 and is replaced.
        int temp = selectedIndex + 17;
        if (temp < -30 || temp > 50) {
            temp = 127;
        }

        // The check runs after the replacement, so a second out-of-range pick matches the stored
        // 127 and sends nothing.
        if (fragment.tempSetting != temp) {
            fragment.tempSetting = temp;
            fragment.settingValues.put("aiM", 1);
            fragment.settingValues.put("teSet", temp);
            fragment.settingsHelper.cacheValues("teSet", fragment.settingValues, temp, 80000);
            fragment.mTempValueTv.setText(CommonUtil.getRangeLabel(fragment.tempSetting));
        }
    }
}
