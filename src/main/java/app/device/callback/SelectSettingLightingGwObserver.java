/*
 * Refreshes the lighting gateway selection list whenever the observed gateway list changes. The
 * list is sorted in place with LightingGwComparator, its size is stored in the activity's gwCount,
 * and the adapter takes the list and redraws.
 */
package app.device.callback;

import com.zennolor.healthyhousingsystem.ui.activity.device.SelectSettingLightingGwActivity;

import app.cache.LightingGwComparator;

import java.util.ArrayList;
import java.util.Collections;

public class SelectSettingLightingGwObserver implements androidx.lifecycle.Observer {
    public final SelectSettingLightingGwActivity activity;

    public SelectSettingLightingGwObserver(SelectSettingLightingGwActivity selectSettingLightingGwActivity) {
        this.activity = selectSettingLightingGwActivity;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object obj) {
        ArrayList lightingGwModels = (ArrayList) obj;
        if (lightingGwModels != null) {
            Collections.sort(lightingGwModels, new LightingGwComparator());
        }
        // A null list gives gwCount 0 and is still passed to the adapter as its items.
        this.activity.gwCount = lightingGwModels != null ? lightingGwModels.size() : 0;
        String.valueOf(this.activity.gwCount);
        this.activity.adapter.items = lightingGwModels;
        this.activity.adapter.notifyDataSetChanged();
    }
}
