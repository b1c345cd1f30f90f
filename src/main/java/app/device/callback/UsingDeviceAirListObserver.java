/*
 * Updates the fifth device list of the using-device selection screen from an observed room data
 * list. The adapter always receives the list. An empty list hides fifthList and shows fifth_empty;
 * otherwise the list is shown and its item listener is bound.
 */
package app.device.callback;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.activity.device.UsingDeviceSelectActivity;

import java.util.ArrayList;

public class UsingDeviceAirListObserver implements androidx.lifecycle.Observer {
    public final UsingDeviceSelectActivity activity;

    public UsingDeviceAirListObserver(UsingDeviceSelectActivity usingDeviceSelectActivity) {
        this.activity = usingDeviceSelectActivity;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object obj) {
        ArrayList roomDataList = (ArrayList) obj;
        this.activity.fifthAdapter.setDevices(roomDataList);
        // bindFifthAdapterListener is reached only for non-empty data, after the adapter already
        // has the new devices.
        if (roomDataList.size() == 0) {
            this.activity.fifthList.setVisibility(8);
            this.activity.findViewById(R.id.fifth_empty).setVisibility(0);
            return;
        }
        this.activity.fifthList.setVisibility(0);
        this.activity.findViewById(R.id.fifth_empty).setVisibility(8);
        this.activity.bindFifthAdapterListener();
    }
}
