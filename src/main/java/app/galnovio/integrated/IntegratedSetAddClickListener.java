/*
 * Opens IntegratedEditActivity to add a scene, passing the activity's current setting info in the
 * extras under key_data. The bundle is built by the activity's packToBundle from that key and a
 * one-element array.
 */
package app.galnovio.integrated;

import android.content.Intent;
import android.view.View;

import app.cache.ClickThrottle;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.GetIntegrationSettingInfoResModel;
import com.zennolor.healthyhousingsystem.ui.activity.galnovio.IntegratedEditActivity;
import com.zennolor.healthyhousingsystem.ui.activity.galnovio.IntegratedSetActivity;

public final class IntegratedSetAddClickListener implements View.OnClickListener {
    public final IntegratedSetActivity activity;

    @Override
    public final void onClick(View view) {
        IntegratedSetActivity integratedSetActivity = this.activity;
        // Taps that ClickThrottle rejects do nothing, so a double tap does not open the edit
        // screen twice.
        if (ClickThrottle.isClickAllowed()) {
            Object[] objects = new Object[1];
            GetIntegrationSettingInfoResModel settingInfo = integratedSetActivity.settingInfo;
            // A null settingInfo is replaced by a fresh empty model, so the edit screen always
            // receives an object under key_data.
            objects[0] = settingInfo == null ? new GetIntegrationSettingInfoResModel() : settingInfo;
            Intent intent = new Intent(integratedSetActivity, IntegratedEditActivity.class);
            intent.putExtras(integratedSetActivity.packToBundle(0, "key_data", objects));
            integratedSetActivity.startActivity(intent);
        }
    }

    public IntegratedSetAddClickListener(IntegratedSetActivity integratedSetActivity) {
        this.activity = integratedSetActivity;
    }
}
