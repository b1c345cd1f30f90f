/*
 * Keeps the scene list on the using-device selection screen in step with observed data. The data
 * is passed to thirdAdapter, and the view toggles between thirdList and the scene_empty
 * placeholder. For a non-empty list, bindThirdAdapterListener runs after the list becomes visible.
 */
package app.device.callback;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.activity.device.UsingDeviceSelectActivity;

import java.util.ArrayList;

public class UsingDeviceSceneListObserver implements androidx.lifecycle.Observer {
    public final UsingDeviceSelectActivity activity;

    public UsingDeviceSceneListObserver(UsingDeviceSelectActivity usingDeviceSelectActivity) {
        this.activity = usingDeviceSelectActivity;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object obj) {
        ArrayList list = (ArrayList) obj;
        this.activity.thirdAdapter.setDevices(list);
        // Only the size is checked, so any list with at least one entry counts as content.
        if (list.size() == 0) {
            this.activity.thirdList.setVisibility(8);
            this.activity.findViewById(R.id.scene_empty).setVisibility(0);
            return;
        }
        this.activity.thirdList.setVisibility(0);
        this.activity.findViewById(R.id.scene_empty).setVisibility(8);
        this.activity.bindThirdAdapterListener();
    }
}
