/*
 * Feeds the first list on the using-device selection screen from an observed list of room info
 * models. firstAdapter always gets the new list. An empty list hides firstList and shows
 * first_empty, while a non-empty one reverses that and binds the adapter's listener.
 */
package app.device.callback;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.activity.device.UsingDeviceSelectActivity;

import java.util.ArrayList;

public class UsingDeviceListObserver implements androidx.lifecycle.Observer {
    public final UsingDeviceSelectActivity activity;

    public UsingDeviceListObserver(UsingDeviceSelectActivity usingDeviceSelectActivity) {
        this.activity = usingDeviceSelectActivity;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object obj) {
        ArrayList roomInfoModelList = (ArrayList) obj;
        this.activity.firstAdapter.setDevices(roomInfoModelList);
        // Returning early skips bindFirstAdapterListener, so an empty list binds no listener
        // during this call.
        if (roomInfoModelList.size() == 0) {
            this.activity.firstList.setVisibility(8);
            this.activity.findViewById(R.id.first_empty).setVisibility(0);
            return;
        }
        this.activity.firstList.setVisibility(0);
        this.activity.findViewById(R.id.first_empty).setVisibility(8);
        this.activity.bindFirstAdapterListener();
    }
}
