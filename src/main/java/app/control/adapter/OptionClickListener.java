/*
 * Opens the adapter's shared status picker for a tapped row, with the option matching the row's
 * subtitle already selected: index 0 when it equals the AS110 string, otherwise 1. Taps rejected
 * by ClickThrottle are ignored.
 */
package app.control.adapter;

import android.view.View;

import app.cache.ClickThrottle;

import com.zennolor.healthyhousingsystem.R;

public class OptionClickListener implements View.OnClickListener {

    public final AirConditioningAdapter adapter;

    public final AirConditioningAdapter.AirConditioningViewHolder holder;

    public OptionClickListener(AirConditioningAdapter airConditioningAdapter, AirConditioningAdapter.AirConditioningViewHolder airConditioningViewHolder) {
        this.adapter = airConditioningAdapter;
        this.holder = airConditioningViewHolder;
    }

    @Override
    public void onClick(View view) {
        if (ClickThrottle.isClickAllowed()) {
            // The position, holder2 and pendingLabel are stored on the adapter at tap time, where
            // each new tap overwrites the previous row's values.
            this.adapter.selectedPosition = this.holder.getAdapterPosition();
            AirConditioningAdapter airConditioningAdapter = this.adapter;
            airConditioningAdapter.holder2 = this.holder;
            airConditioningAdapter.pendingLabel = airConditioningAdapter.holder2.statusView.getSubtitle();
            AirConditioningAdapter airConditioningAdapter2 = this.adapter;
            // The picker is assumed to have two options. Any subtitle other than the AS110 string
            // maps to index 1.
            if (airConditioningAdapter2.pendingLabel.equals(airConditioningAdapter2.context.getString(R.string.AS110))) {
                this.adapter.statusIndex = 0;
            } else {
                this.adapter.statusIndex = 1;
            }
            AirConditioningAdapter airConditioningAdapter3 = this.adapter;
            airConditioningAdapter3.statusPicker.setSelectOptions(airConditioningAdapter3.statusIndex);
            this.adapter.statusPicker.show();
        }
    }
}
