/*
 * Opens the sleep light chooser with the saved light details and an id naming the light to
 * preselect. The id comes from the saved setting, then a newly chosen light, then -999 when the
 * selection was cleared. The chosen model is also put in WeakCache under the key that the light
 * switch listener removes.
 */
package app.beltarex.listener;

import android.content.Intent;
import android.view.View;

import com.zennolor.healthyhousingsystem.ui.activity.smartsleep.BeltaRexActivity;
import com.zennolor.healthyhousingsystem.ui.activity.smartsleep.SleepLightActivity;

import app.cache.ClickThrottle;
import app.cache.WeakCache;

import java.lang.ref.WeakReference;

public class SleepLightOpenClickListener implements View.OnClickListener {

    public final BeltaRexActivity activity;

    public SleepLightOpenClickListener(BeltaRexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!ClickThrottle.isClickAllowed()) return;

        Intent intent = new Intent(activity, SleepLightActivity.class);
        // Each later rule overwrites selectId, so a cleared selection beats a new choice, which
        // beats the saved setting. With none of them, it stays empty.
        String selectId = "";

        if (activity.sleepSetting != null) {
            selectId = activity.sleepSetting.lightGWDeviceId + activity.sleepSetting.lightPleasantSleepId;
            intent.putExtra("lightSleepDeviceEditId",   activity.sleepSetting.lightGWDeviceId);
            intent.putExtra("lightSleepDeviceSceneEditId", activity.sleepSetting.lightPleasantSleepId);
            intent.putExtra("lightSleepDeviceEditName", activity.sleepSetting.lightPleasantSleepName);
        }

        if (activity.selectedLightModel != null) {
            selectId = activity.selectedLightModel.deviceId + activity.selectedLightModel.lightPleasantSleepId;
        }

        // -999 marks a light selection cleared by switching the light off
        if (activity.clearSleepLight) {
            selectId = "-999";
        }

        WeakCache cache = WeakCache.instance;
        // The model is wrapped in a WeakReference, which may hold null when no light is chosen.
        cache.cache.put("selectSleepLightModel", new WeakReference<>(activity.selectedLightModel));
        intent.putExtra("lightSleepDeviceId", selectId);
        activity.startActivity(intent);
    }
}
