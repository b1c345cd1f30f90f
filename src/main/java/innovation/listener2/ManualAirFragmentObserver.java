package innovation.listener2;

import c.o.s_2;

import com.zennolor.healthyhousingsystem.ui.innovationsystem.fragment.InnovationManualAirFragment;

/**
 * Each notification is ignored while the manual air page is hidden, so it refreshes only when
 * visible.
 */
public final class ManualAirFragmentObserver implements s_2 {
    public final InnovationManualAirFragment fragment;

    public ManualAirFragmentObserver(InnovationManualAirFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Object obj) {
        // refresh only while the page is visible
        if (fragment.visible) {
            fragment.updateViews();
        }
    }
}
