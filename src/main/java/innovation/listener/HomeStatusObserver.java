/*
 * Shows the home activity's relogin dialog when the observed value is true; null and false do
 * nothing, and a value that is not a Boolean fails the cast.
 */
package innovation.listener;

import androidx.lifecycle.Observer;

import com.zennolor.healthyhousingsystem.ui.innovationsystem.activity.InnovationHomeActivity;

public final class HomeStatusObserver implements Observer {

    public final InnovationHomeActivity activity;

    public HomeStatusObserver(InnovationHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        Boolean t = (Boolean) o;
        if (t != null && t) {
            activity.showReloginDialog();
        }
    }
}
