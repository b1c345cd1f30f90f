/*
 * Receives the picker's selection and stores both the wheel index and the temperature value at
 * that index on the activity, then shows the value with a degree sign on the device row.
 */
package app.galnovio.integrated;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.zennolor.healthyhousingsystem.ui.activity.galnovio.AirconditionEditActivity;

public final class AirconditionEditTemperatureListener implements OnOptionsSelectListener {
    public final AirconditionEditActivity activity;

    @Override
    public final void onOptionsSelect(int i, int i2, int i3, View view) {
        this.activity.temperatureIndex = i;
        // i must be a valid index into temperatureOptions; for example, options [16, 17, 18] with
        // i = 2 give temperature 18 and the subtitle 18℃.
        this.activity.temperature = this.activity.temperatureOptions.get(i).intValue();
        this.activity.deviceEdit.setSubtitle(this.activity.temperature + "℃");
    }

    public AirconditionEditTemperatureListener(AirconditionEditActivity airconditionEditActivity) {
        this.activity = airconditionEditActivity;
    }
}
