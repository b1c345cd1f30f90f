/*
 * Shows the vacation activity's relogin dialog when the observed value is true; null and false do
 * nothing, and a value that is not a Boolean fails the cast.
 */
package innovation.listener;

import androidx.lifecycle.Observer;

import com.zennolor.healthyhousingsystem.ui.innovationsystem.activity.InnovationVacationActivity;

public final class VacationStatusObserver implements Observer {

    public final InnovationVacationActivity activity;

    public VacationStatusObserver(InnovationVacationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        Boolean tag = (Boolean) o;
        if (tag != null && tag) {
            activity.showReloginDialog();
        }
    }
}
