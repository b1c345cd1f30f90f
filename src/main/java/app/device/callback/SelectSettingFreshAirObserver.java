/*
 * Fills the fresh-air selection list from an observed device list, or shows the empty-state layout
 * when there are no devices. A non-empty list is sorted in place with an
 * AirConditionerIdComparator, which is given the adapter. The sorted list is then set as the
 * adapter's items and redrawn.
 */
package app.device.callback;

import com.zennolor.healthyhousingsystem.ui.activity.device.SelectSettingFreshAirActivity;

import app.device.adapter.AirConditionerIdComparator;
import app.device.adapter.AirConditionerNameAdapter;

import java.util.ArrayList;
import java.util.Collections;

public class SelectSettingFreshAirObserver implements androidx.lifecycle.Observer {
    public final SelectSettingFreshAirActivity activity;
    public final AirConditionerNameAdapter adapter;

    public SelectSettingFreshAirObserver(SelectSettingFreshAirActivity selectSettingFreshAirActivity, AirConditionerNameAdapter airConditionerNameAdapter) {
        this.activity = selectSettingFreshAirActivity;
        this.adapter = airConditionerNameAdapter;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object obj) {
        ArrayList devices = (ArrayList) obj;
        // Null and empty lists are handled the same way. The RecyclerView is hidden (8, GONE), the
        // empty layout is shown (0, VISIBLE), and the adapter keeps its old items.
        if (devices != null && devices.size() > 0) {
            this.activity.recyclerView.setVisibility(0);
            this.activity.emptyTextLayout.setVisibility(8);
            AirConditionerNameAdapter airConditionerNameAdapter = this.adapter;
            // The adapter receives the observed list object itself after sorting, so later changes
            // to that list are seen by the adapter.
            Collections.sort(devices, new AirConditionerIdComparator(airConditionerNameAdapter));
            this.adapter.items = devices;
            this.adapter.notifyDataSetChanged();
            return;
        }
        this.activity.recyclerView.setVisibility(8);
        this.activity.emptyTextLayout.setVisibility(0);
    }
}
