/*
 * Lifecycle observer for the home fragment; the emitted value is discarded, and every change
 * becomes a request to the fragment's throttled refresh.
 */
package innovation.listener2;

import androidx.lifecycle.Observer;

import com.zennolor.healthyhousingsystem.ui.innovationsystem.fragment.InnovationHomeFragment;

public final class HomeFragmentObserver implements Observer {
    public final InnovationHomeFragment fragment;

    public HomeFragmentObserver(InnovationHomeFragment fragment) {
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
