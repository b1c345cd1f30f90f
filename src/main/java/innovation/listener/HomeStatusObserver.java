package innovation.listener;

import c.o.s_2;

import com.zennolor.healthyhousingsystem.ui.innovationsystem.activity.InnovationHomeActivity;

public final class HomeStatusObserver implements s_2 {

    public final InnovationHomeActivity activity;

    public HomeStatusObserver(InnovationHomeActivity activity) {
        this.activity = activity;
    }

    /**
     * Null and false are ignored; only true shows the relogin dialog. Any non-Boolean value fails
     * the cast.
     */
    @Override
    public final void a(Object o) {
        Boolean t = (Boolean) o;
        if (t != null && t) {
            activity.showReloginDialog();
        }
    }
}
