/*
 * Observer for the manual air fragment that treats each emitted change as a refresh trigger,
 * ignoring the value itself and going through the fragment's throttled refresh.
 */
package innovation.listener2;

import androidx.lifecycle.Observer;

import com.zennolor.healthyhousingsystem.ui.innovationsystem.fragment.InnovationManualAirFragment;

public final class ManualAirFragmentObserver implements Observer {
    public final InnovationManualAirFragment fragment;

    public ManualAirFragmentObserver(InnovationManualAirFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object obj) {
        // refresh only while the page is visible
        if (fragment.resumed) {
            fragment.refreshThrottled();
        }
    }
}
