package app.beltarex.listener;

import android.view.View;
import android.widget.TextView;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.activity.smartsleep.BeltaRexActivity;

/**
 * The primary footer button calls timePicker.i() and then a(). The secondary button calls only
 * a(), so both end with the same call.
 */
public class SleepDialogViewBinder implements g.d.a.c.a {
    public final BeltaRexActivity activity;
    public SleepDialogViewBinder(BeltaRexActivity activity) { this.activity = activity; }
    @Override
    public void a(View view) {
        TextView finalSubmit = (TextView) view.findViewById(R.id.footer_action_primary);
        TextView cancelBtn   = (TextView) view.findViewById(R.id.footer_action_secondary);
        finalSubmit.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                activity.timePicker.i();
                activity.timePicker.a();
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) { activity.timePicker.a(); }
        });
    }
}
