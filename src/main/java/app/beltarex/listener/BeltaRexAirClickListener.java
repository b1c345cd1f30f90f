/*
 * Handles a tap that opens SleepAirActivity and packs the current air-conditioner and sleep-sensor
 * choices of the BeltaRexActivity into the Intent. Ids come from the saved sleepSetting first. A
 * model picked on screen then overrides them, and the clear flag overrides everything with -999.
 * The picked models are also put into the shared WeakCache under fixed keys, but only through weak
 * references.
 */
package app.beltarex.listener;

import android.content.Intent;
import android.view.View;

import com.zennolor.healthyhousingsystem.ui.activity.smartsleep.SleepAirActivity;
import com.zennolor.healthyhousingsystem.ui.activity.smartsleep.BeltaRexActivity;

import app.cache.ClickThrottle;
import app.cache.WeakCache;

import java.lang.ref.WeakReference;
import java.util.Optional;

public class BeltaRexAirClickListener implements View.OnClickListener {
    public final BeltaRexActivity activity;

    public BeltaRexAirClickListener(BeltaRexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Returns early when ClickThrottle does not allow the click, so no Intent is built and no
        // screen starts.
        if (!ClickThrottle.isClickAllowed()) return;

        Intent intent = new Intent(activity, SleepAirActivity.class);
        int airId = 0;
        String sleepSensorId = "";
        if (activity.sleepSetting != null) {
            // A null id gives 0 instead of an exception; a null sleepSetting skips this block and
            // leaves 0 and the empty string.
            airId = Optional.ofNullable(activity.sleepSetting.airConditioningDeviceId).map(Integer::valueOf).orElse(0);
            sleepSensorId = Optional.ofNullable(activity.sleepSetting.sleepSensorDeviceId).map(String::valueOf).orElse("");
            // These extras take the saved values; the overrides below only change the local ids,
            // so beltaRexAirId and beltaRexSensorId keep the saved values even when sleepAirId
            // changes.
            intent.putExtra("beltaRexAirId", airId);
            intent.putExtra("beltaRexSensorId", sleepSensorId);
            intent.putExtra("airConditioningName", activity.sleepSetting.airConditioningName);
            intent.putExtra("beltaRexSensorName", activity.sleepSetting.sleepSensorDeviceName);
            intent.putExtra("beltaRexAirSystemId", activity.sleepSetting.innovationDeviceId);
        }

        if (activity.selectedAirModel != null) {
            airId = activity.selectedAirModel.airConditioningInfoModel.airConditioningId;
            // Replaces the beltaRexAirSystemId put above with the selected model's device id.
            intent.putExtra("beltaRexAirSystemId", activity.selectedAirModel.deviceId);
        }

        if (activity.selectedMeterModel != null) {
            sleepSensorId = activity.selectedMeterModel.deviceId;
        }

        if (activity.clearSleepAirOrMeter) {
            // The sentinel beats every earlier source; for example, saved id 12 plus a selected
            // model still sends sleepAirId -999.
            airId = -999;
            sleepSensorId = "-999";
        }

        // Weak references let the models be collected once nothing else holds them, so a later
        // lookup under these keys may find null.
        WeakCache.instance.cache.put("selectSleepAirtModel", new WeakReference<>(activity.selectedAirModel));
        WeakCache.instance.cache.put("selectSleepMetertModel", new WeakReference<>(activity.selectedMeterModel));

        intent.putExtra("sleepAirId", airId);
        intent.putExtra("sleepSensorId", sleepSensorId);
        activity.startActivity(intent);
    }
}
