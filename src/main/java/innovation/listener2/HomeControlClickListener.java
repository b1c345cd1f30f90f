/*
 * Click handler bound to one ScheduleRecord at construction; each click asks the home fragment's
 * activity to show its exception dialog for that record, passing false.
 */
package innovation.listener2;

import android.view.View;

import com.zennolor.healthyhousingsystem.ui.innovationsystem.fragment.InnovationHomeFragment;
import innovation.model.ScheduleRecord;

public final class HomeControlClickListener implements View.OnClickListener {
    public final InnovationHomeFragment fragment;
    public final ScheduleRecord item;

    public HomeControlClickListener(InnovationHomeFragment fragment, ScheduleRecord item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        fragment.activity.showExceptionDialog(item, false);
    }
}
