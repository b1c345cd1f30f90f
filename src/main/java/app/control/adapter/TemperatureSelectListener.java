/*
 * Receives the temperature picker's choice and stores it in the shared index and text fields, in
 * holder2's subtitle and in the model at adapter.selectedPosition. It then refreshes the
 * activity's save button.
 */
package app.control.adapter;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public class TemperatureSelectListener implements OnOptionsSelectListener {

    public final AirConditioningAdapter adapter;

    public TemperatureSelectListener(AirConditioningAdapter airConditioningAdapter) {

        this.adapter=airConditioningAdapter;
    }

    @Override
    public void onOptionsSelect(int position, int startIndex, int stopIndex, View rootView) {

        adapter.temperatureIndex =position;
        adapter.temperatureText = adapter.temperatureLabels.get(position);

        adapter.holder2.temperatureView.setSubtitle(adapter.temperatureText);

        // Index 0 is the unset label, which is stored as null.
        if(adapter.temperatureIndex == 0){

            adapter.airConditioners.get(adapter.selectedPosition).airConditioningTemperatureSetting = null;
        }else {

            // Each degree label is two digits followed by ℃, so "24℃".substring(0, 2) gives "24"
            // and the setting becomes 24.
            int temperature = Integer.parseInt(adapter.temperatureText.substring(0, 2));

            adapter.airConditioners.get(adapter.selectedPosition).airConditioningTemperatureSetting = temperature;
        }

        adapter.activity.refreshSaveButton();

    }

}
