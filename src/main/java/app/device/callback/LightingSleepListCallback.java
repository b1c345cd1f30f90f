/*
 * Observer of the full gateway list that fills the pleasant-sleep screen for one gateway. It finds
 * the entry whose hashed device id matches the model given at construction, sorts that entry's
 * pleasantSleepList with PleasantSleepNameComparator, hands it to the activity's adapter and shows
 * the list. If no entry matches, or the matching entry's list is empty, the recycler view is
 * hidden and the empty-text layout is shown.
 */
package app.device.callback;

import android.view.View;

import app.cache.PleasantSleepNameComparator;
import app.device.adapter.LightingNameAdapter;
import androidx.lifecycle.Observer;
import com.zennolor.healthyhousingsystem.ui.activity.device.LightingPleasantSleepSettingActivity;
import com.zennolor.healthyhousingsystem.viewmodel.devicemodel.LightingGwModel;

import java.util.ArrayList;
import java.util.Collections;

public class LightingSleepListCallback implements Observer {

    public final LightingPleasantSleepSettingActivity activity;
    public final LightingGwModel model;

    public LightingSleepListCallback(LightingPleasantSleepSettingActivity activity, LightingGwModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onChanged(Object value) {
        ArrayList<LightingGwModel> all = (ArrayList<LightingGwModel>) value;
        for (LightingGwModel tempModel : all) {
            if (tempModel.getHashedDeviceId().equals(model.getHashedDeviceId())) {
                if (tempModel.lightPleasantSleepList.size() > 0) {
                    activity.adapter.deviceId = model.getHashedDeviceId();
                    LightingNameAdapter adapter = activity.adapter;
                    ArrayList pleasantSleepList = tempModel.lightPleasantSleepList;
                    // Collections.sort works in place, so the adapter and the cached model end up
                    // sharing the same sorted list object.
                    Collections.sort(pleasantSleepList, new PleasantSleepNameComparator());
                    adapter.pleasantSleepItems = pleasantSleepList;
                    // notify the adapter's observers that the data set changed
                    adapter.notifyDataSetChanged();
                    activity.recyclerView.setVisibility(View.VISIBLE);
                    activity.emptyTextLayout.setVisibility(View.GONE);
                    return;
                }
                // A matching gateway with no items breaks out to the empty-state code below
                // instead of continuing the search.
                break;
            }
        }
        activity.recyclerView.setVisibility(View.GONE);
        activity.emptyTextLayout.setVisibility(View.VISIBLE);
    }
}
