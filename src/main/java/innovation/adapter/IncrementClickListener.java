/*
 * Handles the plus button of a DeviceSettingAdapter row whose number stays within 17..27. It reads
 * the number from the row's value text, steps it up by one, writes it back, and reports the new
 * number to the adapter's listener together with the item's second values entry. Nothing changes
 * while InnovationStateManager.showStatusDialog returns true.
 */
package innovation.adapter;

import android.view.View;

import com.zennolor.healthyhousingsystem.ui.innovationsystem.fragment.InnovationManualAirFragment;

import app.innovation.support.InnovationStateManager;

public class IncrementClickListener implements View.OnClickListener {

    public final DeviceSettingAdapter owner;
    public final DeviceSettingAdapter.ItemViewHolder holder;

    public IncrementClickListener(DeviceSettingAdapter outer, DeviceSettingAdapter.ItemViewHolder holder) {
        this.owner = outer;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // When the status dialog is shown instead, the click is dropped and neither the text nor
        // the buttons change.
        if (InnovationStateManager.getInstance()
                .showStatusDialog(owner.context)) {
            return;
        }
        // 17 is the fallback when the text is not a number, so unparseable text is stepped up to
        // 18.
        int value = 17;
        try {
            value = Integer.valueOf(holder.valueText.getText().toString());
        } catch (NumberFormatException e) {
            e.getMessage();
        }
        // A number below 17 is clamped to 17 and reported, with no increment on that click.
        if (value < 17) {
            // 恢复到最小值
            holder.valueText.setText(String.valueOf(17));
            // The listener is cast to InnovationManualAirFragment.SettingListener, and values
            // needs at least two entries before anything is reported.
            String[] values = owner.items.get(holder.getAdapterPosition()).values;
            if (owner.listener != null && values != null && values.length > 1) {
                ((InnovationManualAirFragment.SettingListener) owner.listener).onValueChanged(
                        values[1], 17, owner.items.get(holder.getAdapterPosition()));
            }
            return;
        }
        // E.g. 20 becomes 21, and minus is enabled again because there is room below. At 26 the
        // value becomes 27 and plus stays enabled; only the next click, at 27, reaches the line
        // below.
        if (value >= 17 && value < 27) {
            value = value + 1;
            holder.valueText.setText(String.valueOf(value));
            holder.minusButton.setEnabled(true);
            String[] values = owner.items.get(holder.getAdapterPosition()).values;
            if (owner.listener != null && values != null && values.length > 1) {
                ((InnovationManualAirFragment.SettingListener) owner.listener).onValueChanged(
                        values[1], value, owner.items.get(holder.getAdapterPosition()));
            }
            return;
        }
        // Reached only for numbers of 27 or more: plus is disabled and nothing is reported.
        holder.plusButton.setEnabled(false);
    }
}
