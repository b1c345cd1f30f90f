/*
 * Fills in the picker dialog's custom layout for the air-conditioner screen. It sets the texts of
 * the finish and title views, then wires the finish view to confirm the selection and the cancel
 * view to close the dialog.
 */
package app.galnovio.integrated;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.activity.galnovio.AirconditionEditActivity;

public final class AirconditionEditDialogBinder implements CustomListener {
    public final AirconditionEditActivity activity;

    @Override
    public final void customLayout(View view) {
        AirconditionEditActivity airconditionEditActivity = this.activity;
        TextView textView = view.findViewById(R.id.tv_finish);
        // iv_cancel is treated as a TextView, so the layout must declare that id on a TextView or
        // subclass, or this assignment throws ClassCastException.
        TextView cancelView = view.findViewById(R.id.iv_cancel);
        TextView textView2 = view.findViewById(R.id.tv_title);
        textView.setText(R.string.calendar_sync_success);
        textView2.setText(R.string.airconditioning_control_set_temperature_mode);
        // Finish returns the selection and closes; cancel only closes, so the activity's
        // temperature stays unchanged.
        textView.setOnClickListener(new AirconditionEditActionClickListener(airconditionEditActivity));
        cancelView.setOnClickListener(new AirconditionEditStartClickListener(airconditionEditActivity));
    }

    public AirconditionEditDialogBinder(AirconditionEditActivity airconditionEditActivity) {
        this.activity = airconditionEditActivity;
    }
}
