/*
 * Fills in the custom header of the humidifier target-value picker. It finds the action, cancel
 * and title views in the inflated layout and sets the title and confirm text. It then hooks both
 * buttons to listeners that hold the same activity: confirm goes to
 * HumidifierEditActionClickListener, and cancel goes to HumidifierModeClickListener, which only
 * dismisses the picker.
 */
package app.galnovio.integrated;

import android.view.View;
import android.widget.TextView;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.activity.galnovio.HumidifierEditActivity;

import com.bigkoo.pickerview.listener.CustomListener;

import java.util.Objects;

public final class HumidifierViewInitializer implements CustomListener {

    public final HumidifierEditActivity activity;

    @Override
    public void customLayout(View v) {
        HumidifierEditActivity activity = this.activity;
        Objects.requireNonNull(activity);
        // The layout must contain tv_action, tv_cancel and tv_title, because a missing id makes
        // findViewById return null and the setText calls throw.
        TextView action = (TextView) v.findViewById(R.id.tv_action);
        TextView cancel = (TextView) v.findViewById(R.id.tv_cancel);
        TextView title = (TextView) v.findViewById(R.id.tv_title);
        title.setText(R.string.string_integrated_edit_hm_select_target_value);
        action.setText(R.string.common_confirm);
        action.setOnClickListener(new HumidifierEditActionClickListener(activity));
        cancel.setOnClickListener(new HumidifierModeClickListener(activity));
    }

    public HumidifierViewInitializer(HumidifierEditActivity humidifierEditActivity) {
        this.activity = humidifierEditActivity;
    }
}
