/*
 * Reacts to a row's send checkbox in the air-conditioning list. It records the choice on the row's
 * model and turns the row's status and temperature pickers on or off to match, then asks the
 * owning activity to refresh its save button. The temperature picker stays off while the status
 * subtitle equals the AS110 string, so a row's temperature can be edited only when the row is
 * checked and not in that status.
 */
package app.control.adapter;

import android.widget.CompoundButton;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.AirConditioningInfoModel;

public class AirConditioningCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final AirConditioningAdapter owner;

    public final AirConditioningInfoModel model;

    public final AirConditioningAdapter.AirConditioningViewHolder holder;

    public AirConditioningCheckListener(AirConditioningAdapter owner, AirConditioningInfoModel model, AirConditioningAdapter.AirConditioningViewHolder holder) {
        this.owner = owner;
        this.model = model;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The model flag is written first, so refreshSaveButton at the end sees the new selection.
        model.isSend = isChecked;
        AirConditioningAdapter.AirConditioningViewHolder airConditioningViewHolder = holder;
        airConditioningViewHolder.statusView.setClickEnabled(isChecked);
        if (!isChecked) {
            // Unchecking locks both pickers whatever the current status is.
            holder.temperatureView.setClickEnabled(isChecked);
        } else {
            AirConditioningAdapter airConditioningAdapter = owner;
            // The subtitle goes into the adapter-wide pendingLabel, the same field
            // OptionClickListener fills, so it holds whichever row last wrote it.
            airConditioningAdapter.pendingLabel = holder.statusView.getSubtitle();
            AirConditioningAdapter airConditioningAdapter2 = owner;
            if (airConditioningAdapter2.pendingLabel.equals(airConditioningAdapter2.context.getString(R.string.AS110))) {
                holder.temperatureView.setClickEnabled(false);
            } else {
                holder.temperatureView.setClickEnabled(true);
            }
        }
        owner.activity.refreshSaveButton();
    }
}
