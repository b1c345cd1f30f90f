/*
 * Wires the time picker's custom footer. The primary button commits the chosen time and closes the
 * picker, and the secondary button only closes it.
 */
package app.beltarex.listener;

import com.bigkoo.pickerview.listener.CustomListener;

import android.view.View;
import android.widget.TextView;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.activity.smartsleep.BeltaRexActivity;

public class SleepDialogViewBinder implements CustomListener {
    public final BeltaRexActivity activity;
    public SleepDialogViewBinder(BeltaRexActivity activity) { this.activity = activity; }
    @Override
    public void customLayout(View view) {
        TextView finalSubmit = (TextView) view.findViewById(R.id.footer_action_primary);
        TextView cancelBtn   = (TextView) view.findViewById(R.id.footer_action_secondary);
        finalSubmit.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // returnData runs before dismiss so the selection is handed back while the picker
                // is still open. Cancel skips returnData, so its selection is not delivered.
                activity.timePicker.returnData();
                activity.timePicker.dismiss();
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) { activity.timePicker.dismiss(); }
        });
    }
}
