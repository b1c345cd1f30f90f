/*
 * Stores the chosen humidity index and the value at that index on the activity, then shows the
 * value as a percentage on the humidifier row.
 */
package app.galnovio.integrated;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.zennolor.healthyhousingsystem.ui.activity.galnovio.HumidifierEditActivity;

public final class HumidifierEditValueListener implements OnOptionsSelectListener {
    public final HumidifierEditActivity activity;

    @Override
    public final void onOptionsSelect(int i, int i2, int i3, View view) {
        this.activity.humIndex = i;
        // For example, humOptions [40, 50, 60] with i = 1 give humidity 50 and the subtitle 50%;
        // an index outside the list throws IndexOutOfBoundsException.
        this.activity.humidity = this.activity.humOptions.get(i).intValue();
        this.activity.humidifierEdit.setSubtitle(this.activity.humidity + "%");
    }

    public HumidifierEditValueListener(HumidifierEditActivity humidifierEditActivity) {
        this.activity = humidifierEditActivity;
    }
}
