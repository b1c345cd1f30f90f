/*
 * Observer that ignores the emitted value and uses each change only as a signal to refresh the AI
 * fragment through its throttled refresh method.
 */
package innovation.listener2;

import androidx.lifecycle.Observer;

import com.zennolor.healthyhousingsystem.ui.innovationsystem.fragment.InnovationAIFragment;

public final class AiFragmentObserver implements Observer {
    public final InnovationAIFragment fragment;

    public AiFragmentObserver(InnovationAIFragment fragment) {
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
