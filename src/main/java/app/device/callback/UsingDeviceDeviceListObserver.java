/*
 * Shows or hides the fourth device list on the using-device selection screen depending on whether
 * the observed list has entries. The adapter is updated first. Then fourthList and its
 * fourth_empty placeholder are toggled to opposite states.
 */
package app.device.callback;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.activity.device.UsingDeviceSelectActivity;

import java.util.ArrayList;

public class UsingDeviceDeviceListObserver implements androidx.lifecycle.Observer {

    public final UsingDeviceSelectActivity activity;

    public UsingDeviceDeviceListObserver(UsingDeviceSelectActivity usingDeviceSelectActivity) {
        this.activity = usingDeviceSelectActivity;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object obj) {
        ArrayList data = (ArrayList) obj;

        UsingDeviceSelectActivity context = this.activity;
        context.fourthAdapter.setDevices(data);
        // 8 is View.GONE and 0 is View.VISIBLE. setDevices runs even for an empty list;
        // bindFourthAdapterListener runs only when there are items.
        if (data.size() == 0) {
            context.fourthList.setVisibility(8);
            context.findViewById(R.id.fourth_empty).setVisibility(0);
            return;
        }
        context.fourthList.setVisibility(0);
        context.findViewById(R.id.fourth_empty).setVisibility(8);
        // Each non-empty delivery calls bindFourthAdapterListener again, so it runs once per such
        // update.
        context.bindFourthAdapterListener();
    }
}
