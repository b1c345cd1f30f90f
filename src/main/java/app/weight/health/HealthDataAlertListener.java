/*
 * On click, closes any dialog shown through the shared AlertDialogUtil, then shows the
 * no-virtual-user message with a confirm button. It uses the HealthDataView's context, not the
 * clicked view's.
 */
package app.weight.health;

import android.view.View;
import android.widget.LinearLayout;
import com.zennolor.healthyhousingsystem.R;

import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;
import com.zennolor.healthyhousingsystem.ui.weight.combine.HealthDataView;

/**
 * Health Data View 提示监听器
 */
public final class HealthDataAlertListener implements View.OnClickListener {

    public final HealthDataView healthDataView;

    public HealthDataAlertListener(HealthDataView healthDataView) {
        this.healthDataView = healthDataView;
    }

    @Override
    public final void onClick(View v) {
        LinearLayout layout = this.healthDataView;
        AlertDialogUtil util = AlertDialogUtil.getInstance();
        util.dismissDialog();
        util.showMessageDialog(layout.getContext(), layout.getContext().getString(R.string.no_virtual_user),
                layout.getContext().getString(R.string.confirm), true);
    }
}
