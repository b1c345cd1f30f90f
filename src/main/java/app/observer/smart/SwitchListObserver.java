package app.observer.smart;

import c.o.s_2;

import com.zennolor.healthyhousingsystem.repository.model.switchlinkagemodel.GetSwitchListResModel;
import com.zennolor.healthyhousingsystem.ui.fragment.smart.SwitchFragment;

public final class SwitchListObserver implements s_2 {

    public final SwitchFragment switchFragment;

    public SwitchListObserver(SwitchFragment switchFragment) {
        this.switchFragment = switchFragment;
    }

    @Override
    public final void a(Object o) {
        // Ignored unless visible. The response is stored as received, null included, and
        // hasBindDevices is set true either way.
        if (switchFragment.isVisible()) {
            GetSwitchListResModel switchListResponse = (GetSwitchListResModel) o;
            switchFragment.switchListResponse = switchListResponse;
            switchFragment.hasBindDevices = true;
            switchFragment.updateSwitchList();
        }
    }
}
