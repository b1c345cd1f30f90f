/*
 * Holds a HealthDataView for a DeviceDialogBuilder; HealthDataClickListener sets one as the
 * builder's listener when it opens the virtual user dialog.
 */
package app.weight.health;

import com.zennolor.healthyhousingsystem.ui.weight.combine.HealthDataView;

import app.cache.DeviceDialogBuilder;

/**
 * Health Data View 对话框监听器
 */
public final class HealthDataDialogListener implements DeviceDialogBuilder.DialogListener {

    public final HealthDataView healthDataView;

    public HealthDataDialogListener(HealthDataView healthDataView) {
        this.healthDataView = healthDataView;
    }
}
