/*
 * Fills in the custom layout of the newtrendSizePicker sheet. It finds the confirm, cancel and
 * title views, sets their texts and wires the two buttons. Confirm passes the current wheel
 * selection to the picker's select listener through returnData and then dismisses the sheet.
 * Cancel only dismisses, so the activity state is left untouched.
 */
package app.switchedit.listeners;

import com.bigkoo.pickerview.listener.CustomListener;

import android.view.View;
import android.widget.TextView;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.activity.smartswitch.SwitchEditActivity;

public class SwitchModeSheetBinder implements CustomListener {
    public final SwitchEditActivity activity;

    public SwitchModeSheetBinder(SwitchEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void customLayout(View v) {
        TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
        TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
        TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
        tvSubmit.setText(R.string.friend);
        tvTitle.setText(R.string.switch_edit_dialog_1_title);
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order matters here: the selection is reported first, and only then does the
                // sheet close.
                activity.newtrendSizePicker.returnData();
                activity.newtrendSizePicker.dismiss();
            }
        });
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.newtrendSizePicker.dismiss();
            }
        });

    }
}
