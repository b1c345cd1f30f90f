package innovation.listener2;

import c.o.s_2;

import com.zennolor.healthyhousingsystem.ui.innovationsystem.fragment.InnovationHomeFragment;

/**
 * Each notification is ignored while the home page is hidden, so the views refresh only when
 * visible.
 */
public final class HomeFragmentObserver implements s_2 {
    public final InnovationHomeFragment fragment;

    public HomeFragmentObserver(InnovationHomeFragment fragment) {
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
