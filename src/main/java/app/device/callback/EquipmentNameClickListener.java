/*
 * Click listener that asks the held EquipmentNameSetting screen to show its exit dialog, but only
 * when ClickThrottle allows the click.
 */
package app.device.callback;

import android.view.View;

import com.zennolor.healthyhousingsystem.ui.activity.device.EquipmentNameSetting;

import app.cache.ClickThrottle;

import java.util.Objects;

public final class EquipmentNameClickListener implements View.OnClickListener {
    public final EquipmentNameSetting equipmentNameSetting;

    public EquipmentNameClickListener(EquipmentNameSetting equipmentNameSetting) {
        this.equipmentNameSetting = equipmentNameSetting;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EquipmentNameSetting equipmentNameSetting = this.equipmentNameSetting;
        // A listener built with null fails with NullPointerException here, before the throttle is
        // consulted.
        Objects.requireNonNull(equipmentNameSetting);
        if (ClickThrottle.isClickAllowed()) {
            equipmentNameSetting.showExitDialog();
        }
    }
}
