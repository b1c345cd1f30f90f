/*
 * Drives the second list on the using-device selection screen. The observed data goes to
 * secondAdapter. Then either second_empty is shown for an empty list, or the list is shown and
 * bindSecondAdapterListener is called.
 */
package app.device.callback;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.activity.device.UsingDeviceSelectActivity;

import java.util.ArrayList;

public class UsingDeviceRoomListObserver implements androidx.lifecycle.Observer {
    public final UsingDeviceSelectActivity activity;

    public UsingDeviceRoomListObserver(UsingDeviceSelectActivity usingDeviceSelectActivity) {
        this.activity = usingDeviceSelectActivity;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object obj) {
        ArrayList data = (ArrayList) obj;
        this.activity.secondAdapter.setDevices(data);
        // 8 and 0 are View.GONE and View.VISIBLE. The list and its placeholder are always set to
        // opposite states.
        if (data.size() == 0) {
            this.activity.secondList.setVisibility(8);
            this.activity.findViewById(R.id.second_empty).setVisibility(0);
            return;
        }
        this.activity.secondList.setVisibility(0);
        this.activity.findViewById(R.id.second_empty).setVisibility(8);
        this.activity.bindSecondAdapterListener();
    }
}
