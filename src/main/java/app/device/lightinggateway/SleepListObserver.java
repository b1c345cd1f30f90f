/*
 * Reacts to a map of request outcomes by turning a failed sleep-list request into a disabled
 * button and an error toast. It acts only on the "getSleepList" entry of the fragment it was built
 * with.
 */
package app.device.lightinggateway;

import android.view.Gravity;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.fragment.device.SleepingMeterDataDayFragment;

import app.util.CommonUtil;
import app.cache.CustomToast;

import androidx.lifecycle.Observer;

import java.util.Map;

public class SleepListObserver implements Observer {
    public SleepListObserver(SleepingMeterDataDayFragment sleepFragment) {
        this.sleepFragment = sleepFragment;
    }

    public final SleepingMeterDataDayFragment sleepFragment;

    @Override
    public void onChanged(Object map) {
        // The cast is unchecked, so the map must hold String values.
        Map<String, String> stringMap = (Map<String, String>) map;
        // Emissions without this key are ignored, so the button is dimmed and disabled only after
        // this request reports a result.
        if (stringMap.containsKey("getSleepList")) {
            sleepFragment.sleepResponseButton.setAlpha(0.4f);
            sleepFragment.sleepResponseButton.setEnabled(false);
            String result = stringMap.get("getSleepList");
            // Known error codes get their own message, anything else the generic request error
            switch (result) {
                case "502":
                case "4100":
                case "4102":
                case "4106":
                case "4117":
                case "4123":
                    // Sends every value of the map as text, for example "[4100]" for a map holding
                    // only this entry.
                    CommonUtil.handleErrorCodeToast(stringMap.values().toString(), sleepFragment.requireContext(), "");
                    break;
                default:
                    CustomToast.showMessage(sleepFragment.requireContext(), sleepFragment.getString(R.string.error_request_message), false, Gravity.TOP);
                    break;
            }
        }

    }
}
