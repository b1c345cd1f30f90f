/*
 * Opens EquipmentNameSetting for one LightPleasantSleepNameSettingInfoModel when ClickThrottle
 * allows the click. It passes a fixed TitleBarName value, the model under the key scene and the
 * row position.
 */
package app.device.adapter;

import android.content.Intent;
import android.view.View;

import app.cache.ClickThrottle;

import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.LightPleasantSleepNameSettingInfoModel;
import com.zennolor.healthyhousingsystem.ui.activity.device.EquipmentNameSetting;

public final class SleepNameSettingClickListener implements View.OnClickListener {
    public final LightPleasantSleepNameSettingInfoModel model;
    public final LightingNameAdapter.LightingNameViewHolder holder;

    public SleepNameSettingClickListener(LightPleasantSleepNameSettingInfoModel model, LightingNameAdapter.LightingNameViewHolder holder) {
        this.model = model;
        this.holder = holder;
    }

    @Override
    public final void onClick( View it) {
        if (ClickThrottle.isClickAllowed()) {
            Intent intent = new Intent(it.getContext(), EquipmentNameSetting.class);

            intent.putExtra("TitleBarName", "LightingPleasantSleep");
            intent.putExtra( "scene", this.model);
            // The position is read from the holder at click time, so it reflects moves made after
            // binding and is NO_POSITION (-1) if the holder is unbound.
            intent.putExtra("position", this.holder.getAdapterPosition());

            it.getContext().startActivity(intent);
        }
    }
}
