/*
 * Reports a tap on a DeviceSettingAdapter row to the adapter's listener, cast to
 * InnovationManualAirFragment.SettingListener, with the item's first values entry, its name and
 * its stepValue. There is no status-dialog check here, and values must have at least two entries
 * even though only the first is sent.
 */
package innovation.adapter;

import android.view.View;

import com.zennolor.healthyhousingsystem.ui.innovationsystem.fragment.InnovationManualAirFragment;

public class ItemClickListener implements View.OnClickListener {

    public final DeviceSettingAdapter owner;
    public final DeviceSettingAdapter.ItemViewHolder holder;

    public ItemClickListener(DeviceSettingAdapter outer, DeviceSettingAdapter.ItemViewHolder holder) {
        this.owner = outer;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The item is looked up by the holder's current adapter position, so the report follows
        // whatever row the holder shows at tap time.
        String[] values = owner.items.get(holder.getAdapterPosition()).values;
        if (owner.listener != null && values != null && values.length > 1) {
            ((InnovationManualAirFragment.SettingListener) owner.listener).onItemClick(
                    values[0],
                    owner.items.get(holder.getAdapterPosition()).name,
                    owner.items.get(holder.getAdapterPosition()).stepValue);
        }
    }
}
