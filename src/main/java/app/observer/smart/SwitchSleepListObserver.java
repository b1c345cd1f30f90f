/*
 * Caches the sleep list for the switch screen under a shared key, records whether real data
 * arrived, and asks the fragment to rebuild its switch list while it is visible.
 */
package app.observer.smart;

import androidx.lifecycle.Observer;

import com.zennolor.healthyhousingsystem.ui.fragment.smart.SwitchFragment;

import app.cache.WeakCache;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class SwitchSleepListObserver implements Observer {

    public final SwitchFragment switchFragment;

    public SwitchSleepListObserver(SwitchFragment switchFragment) {
        this.switchFragment = switchFragment;
    }

    @Override
    public void onChanged(Object o) {
        if (switchFragment.isVisible()) {
            // The raw cast accepts any list without checking its element type.
            ArrayList sleepShowList = (ArrayList) o;
            // A null emission becomes an empty list, so the cache always holds a list.
            // isSleepListLoaded then tells an empty list that was received apart from a missing
            // one.
            if (sleepShowList == null) {
                sleepShowList = new ArrayList<>();
                switchFragment.isSleepListLoaded = false;
            } else {
                switchFragment.isSleepListLoaded = true;
            }
            // Held only weakly, so the entry can be cleared once nothing else strongly references
            // the list.
            WeakCache.instance.cache.put("switchSleepAllList", new WeakReference<>(sleepShowList));
            switchFragment.updateSwitchList();
        }
    }
}
