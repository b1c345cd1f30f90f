/*
 * Picker callback for the AI humidity setting. On confirm it closes the popup and turns the wheel
 * index into a humidity value. Only if that value differs from the fragment's current one does it
 * store it in the fragment's shared settingValues map, cache it through settingsHelper and update
 * the label.
 */
package innovation.listener2;

import app.ui.wheel.popup.PickerBase;
import app.ui.wheel.popup.PickerPopup;
import app.util.CommonUtil;
import com.zennolor.healthyhousingsystem.ui.innovationsystem.fragment.InnovationAIFragment;

public class AiHumidityListener implements PickerBase.Listener {
    public final InnovationAIFragment fragment;
    public final PickerPopup dialog;

    public AiHumidityListener(InnovationAIFragment fragment, PickerPopup dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    /**
     * Scrolling the wheel has no effect; only a confirmed pick is applied.
     */
    @Override
    public void onItemSelected(String tag, int selectedIndex) {
    }

    @Override
    public void onItemConfirmed(String items, int selectedIndex) {
        dialog.dismiss();

        // Index 0 maps to 30, so index 25 gives 55.
        int humidity = selectedIndex + 30;
        if (fragment.humiditySetting != humidity) {
            fragment.humiditySetting = humidity;
            fragment.settingValues.put("aiM", 1);
            fragment.settingValues.put("humSet", humidity);
            fragment.settingsHelper.cacheValues("humSet", fragment.settingValues, fragment.humiditySetting, 80000);
            fragment.mHumidityValueTv.setText(CommonUtil.getAqiRangeLabel(fragment.humiditySetting));
        }
    }
}
