/*
 * Handles the minus button of a DeviceSettingAdapter row whose number stays within 17..27. It
 * reads the number from the row's value text, steps it down by one, writes it back, and reports
 * the new number to the adapter's listener together with the item's second values entry. Nothing
 * changes while InnovationStateManager.showStatusDialog returns true.
 */
package innovation.adapter;

import android.view.View;

import com.zennolor.healthyhousingsystem.ui.innovationsystem.fragment.InnovationManualAirFragment;

import app.innovation.support.InnovationStateManager;

public class DecrementClickListener implements View.OnClickListener {

    public final DeviceSettingAdapter owner;
    public final DeviceSettingAdapter.ItemViewHolder holder;

    public DecrementClickListener(DeviceSettingAdapter outer, DeviceSettingAdapter.ItemViewHolder holder) {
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
        // 27 is the fallback when the text is not a number, so unparseable text is stepped down to
        // 26.
        int value = 27;
        try {
            value = Integer.valueOf(holder.valueText.getText().toString());
        } catch (NumberFormatException e) {
            e.getMessage();
        }
        // A number above 27 is clamped to 27 and reported, with no decrement on that click.
        if (value > 27) {
            // 恢复到最大值
            holder.valueText.setText(String.valueOf(27));
            // The listener is cast to InnovationManualAirFragment.SettingListener, and values
            // needs at least two entries before anything is reported.
            String[] values = owner.items.get(holder.getAdapterPosition()).values;
            if (owner.listener != null && values != null && values.length > 1) {
                ((InnovationManualAirFragment.SettingListener) owner.listener).onValueChanged(
                        values[1], 27, owner.items.get(holder.getAdapterPosition()));
            }
            return;
        }
        // E.g. 20 becomes 19, and plus is enabled again because there is room above. At 18 the
        // value becomes 17 and minus stays enabled; only the next click, at 17, reaches the line
        // below.
        if (value > 17 && value <= 27) {
            value = value - 1;
            holder.valueText.setText(String.valueOf(value));
            holder.plusButton.setEnabled(true);
            String[] values = owner.items.get(holder.getAdapterPosition()).values;
            if (owner.listener != null && values != null && values.length > 1) {
                ((InnovationManualAirFragment.SettingListener) owner.listener).onValueChanged(
                        values[1], value, owner.items.get(holder.getAdapterPosition()));
            }
            return;
        }
        // Reached only for numbers of 17 or less: minus is disabled and nothing is reported.
        holder.minusButton.setEnabled(false);
    }
}
