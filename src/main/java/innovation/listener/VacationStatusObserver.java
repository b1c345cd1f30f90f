package innovation.listener;

import c.o.s_2;

import com.zennolor.healthyhousingsystem.ui.innovationsystem.activity.InnovationVacationActivity;

public final class VacationStatusObserver implements s_2 {

    public final InnovationVacationActivity activity;

    public VacationStatusObserver(InnovationVacationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object o) {
        Boolean tag = (Boolean) o;
        if (tag != null && tag) {
            activity.showReloginDialog();
        }
    }
}
