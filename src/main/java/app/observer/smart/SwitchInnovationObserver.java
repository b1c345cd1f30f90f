/*
 * Receives integration setting data for the switch screen, caches its innovation setting list
 * under a shared key, and asks the fragment to rebuild its switch list. It is the innovation-data
 * counterpart of the switch-list and sleep-list observers that feed the same update method.
 */
package app.observer.smart;

import androidx.lifecycle.Observer;

import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.GetIntegrationSettingInfoResModel;
import com.zennolor.healthyhousingsystem.ui.fragment.smart.SwitchFragment;

import app.cache.WeakCache;

import java.lang.ref.WeakReference;

public final class SwitchInnovationObserver implements Observer {

    public final SwitchFragment switchFragment;

    public SwitchInnovationObserver(SwitchFragment switchFragment) {
        this.switchFragment = switchFragment;
    }

    @Override
    public void onChanged(Object o) {
        // Emissions that arrive while the fragment is not visible are dropped entirely, so the
        // cache and the flag keep their earlier values.
        if (switchFragment.isVisible()) {
            GetIntegrationSettingInfoResModel innovationAllList = (GetIntegrationSettingInfoResModel) o;
            if (innovationAllList == null) {
                // A null emission is replaced by a newly built model, so the cache receives
                // whatever list such a model holds instead of failing on a null dereference.
                innovationAllList = new GetIntegrationSettingInfoResModel();
            }
            // Holding the list through a WeakReference lets the garbage collector clear this entry
            // once nothing else strongly holds the list.
            WeakCache.instance.cache.put("switchInnovationAllList", new WeakReference<>(innovationAllList.integrationInnovationSettingInfoModel));
            // The flag is set before the update call, so updateSwitchList sees this data as
            // loaded.
            switchFragment.hasSwitchList = true;
            switchFragment.updateSwitchList();
        }
    }
}
