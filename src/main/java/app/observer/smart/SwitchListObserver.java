/*
 * Stores the switch-list response on the fragment and asks it to rebuild its switch list, but only
 * while the fragment is visible.
 */
package app.observer.smart;

import androidx.lifecycle.Observer;

import com.zennolor.healthyhousingsystem.repository.model.switchlinkagemodel.GetSwitchListResModel;
import com.zennolor.healthyhousingsystem.ui.fragment.smart.SwitchFragment;

public final class SwitchListObserver implements Observer {

    public final SwitchFragment switchFragment;

    public SwitchListObserver(SwitchFragment switchFragment) {
        this.switchFragment = switchFragment;
    }

    @Override
    public void onChanged(Object o) {
        if (switchFragment.isVisible()) {
            GetSwitchListResModel switchListResponse = (GetSwitchListResModel) o;
            // A null response is stored as is, unlike the null handling in the innovation and
            // sleep observers.
            switchFragment.switchListResponse = switchListResponse;
            // Set even when the response is null, so the flag records that a response arrived, not
            // that it holds devices.
            switchFragment.hasBindDevices = true;
            switchFragment.updateSwitchList();
        }
    }
}
