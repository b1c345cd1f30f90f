/*
 * Relays the power switch of a DeviceSettingAdapter row to the adapter's listener, cast to
 * InnovationManualAirFragment.SettingListener. Each callback first returns if
 * InnovationStateManager shows its status dialog, then moves the switch itself and reports the
 * item's first values entry, the new state, the switch and the item. Reporting needs only one
 * values entry.
 */
package innovation.adapter;

import ch.ielse.view.SwitchView;

import com.zennolor.healthyhousingsystem.ui.innovationsystem.fragment.InnovationManualAirFragment;

import app.innovation.support.InnovationStateManager;

/**
 * 设备开关
 */
public class PowerSwitchListener implements SwitchView.OnStateChangedListener {

    public final DeviceSettingAdapter owner;
    public final DeviceSettingAdapter.ItemViewHolder holder;

    public PowerSwitchListener(DeviceSettingAdapter outer, DeviceSettingAdapter.ItemViewHolder holder) {
        this.owner = outer;
        this.holder = holder;
    }

    /**
     * Off callback. The switch is set after the status check, so a blocked toggle keeps its
     * position.
     */
    @Override
    public void toggleToOff(SwitchView view) {
        if (InnovationStateManager.getInstance()
                .showStatusDialog(owner.context)) {
            return;
        }
        view.setOpened(false);
        // The item comes from the holder's current adapter position, so it matches the row the
        // switch now belongs to.
        String[] values = owner.items.get(holder.getAdapterPosition()).values;
        if (owner.listener != null && values != null && values.length > 0) {
            ((InnovationManualAirFragment.SettingListener) owner.listener).onSwitchChanged(
                    values[0], false, view, owner.items.get(holder.getAdapterPosition()));
        }
    }

    @Override
    public void toggleToOn(SwitchView view) {
        // Same as toggleToOff with true: a blocked toggle leaves the switch closed and reports
        // nothing.
        if (InnovationStateManager.getInstance()
                .showStatusDialog(owner.context)) {
            return;
        }
        view.setOpened(true);
        String[] values = owner.items.get(holder.getAdapterPosition()).values;
        if (owner.listener != null && values != null && values.length > 0) {
            ((InnovationManualAirFragment.SettingListener) owner.listener).onSwitchChanged(
                    values[0], true, view, owner.items.get(holder.getAdapterPosition()));
        }
    }
}
