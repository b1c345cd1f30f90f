/*
 * Opens the adapter's shared temperature picker for a tapped row, with the temperature that row
 * currently shows already selected. Taps that ClickThrottle rejects are ignored.
 */
package app.control.adapter;

import android.view.View;

import app.cache.ClickThrottle;

public class IndexedOptionClickListener implements View.OnClickListener {

    public final AirConditioningAdapter adapter;

    public final int position;

    public final AirConditioningAdapter.AirConditioningViewHolder holder;

    public IndexedOptionClickListener(AirConditioningAdapter airConditioningAdapter, int i, AirConditioningAdapter.AirConditioningViewHolder airConditioningViewHolder) {
        this.adapter = airConditioningAdapter;
        this.position = i;
        this.holder = airConditioningViewHolder;
    }

    @Override
    public void onClick(View view) {
        if (ClickThrottle.isClickAllowed()) {
            // This position is the one captured when the listener was built, unlike
            // OptionClickListener, which reads getAdapterPosition at tap time.
            this.adapter.selectedPosition = this.position;
            AirConditioningAdapter airConditioningAdapter = this.adapter;
            // holder2, pendingText and temperatureIndex are adapter-wide fields, so each tap
            // overwrites what the previous row left there.
            airConditioningAdapter.holder2 = this.holder;
            airConditioningAdapter.pendingText = airConditioningAdapter.holder2.temperatureView.getSubtitle();
            AirConditioningAdapter airConditioningAdapter2 = this.adapter;
            // indexOf finds the shown label in temperatureLabels. A subtitle equal to the third
            // label gives 2, and a subtitle that is not in the list gives -1, which goes to
            // setSelectOptions unchanged.
            airConditioningAdapter2.temperatureIndex = airConditioningAdapter2.temperatureLabels.indexOf(this.adapter.pendingText);
            AirConditioningAdapter airConditioningAdapter3 = this.adapter;
            airConditioningAdapter3.temperaturePicker.setSelectOptions(airConditioningAdapter3.temperatureIndex);
            this.adapter.temperaturePicker.show();
        }
    }
}
