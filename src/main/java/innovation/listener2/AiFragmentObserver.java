package innovation.listener2;

import c.o.s_2;

import com.zennolor.healthyhousingsystem.ui.innovationsystem.fragment.InnovationAIFragment;

/**
 * Each notification is ignored while the AI page is hidden, so the views refresh only when
 * visible.
 */
public final class AiFragmentObserver implements s_2 {
    public final InnovationAIFragment fragment;

    public AiFragmentObserver(InnovationAIFragment fragment) {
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
