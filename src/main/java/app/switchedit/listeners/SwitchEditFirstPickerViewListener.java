/*
 * Builds the custom header of a pickerview dialog. It sets the confirm and title texts. Confirm
 * returns the picked data and closes the picker, and Cancel only closes it. Both buttons act on
 * the activity's newtrendPowerPicker.
 */
package app.switchedit.listeners;

import com.bigkoo.pickerview.listener.CustomListener;

import android.view.View;
import android.widget.TextView;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.activity.smartswitch.SwitchEditActivity;

public class SwitchEditFirstPickerViewListener implements CustomListener {
    public final SwitchEditActivity activity;

    public SwitchEditFirstPickerViewListener(SwitchEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void customLayout(View v) {

        // All three ids must be present in the layout passed in, or the setText and
        // setOnClickListener calls below fail.
        TextView confirm = v.findViewById(R.id.btnConfirm);
        TextView cancel = v.findViewById(R.id.btnCancel);
        TextView text = v.findViewById(R.id.tvTitle);
        confirm.setText(R.string.sleep_edit_default_confirm);
        text.setText(R.string.humidifier_function);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // returnData passes the current wheel positions to the picker's option-select
                // listener before the dialog closes; Cancel skips this, so no setting changes.
                activity.newtrendPowerPicker.returnData();
                activity.newtrendPowerPicker.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.newtrendPowerPicker.dismiss();
            }
        });
    }
}
