/*
 * Listener that runs when the shared radio-choice manager reports a selection at index i. It keeps
 * the time options consistent and then enables or greys out the dialog's buttons. In the time
 * options, option 2 cannot stay selected together with option 0 or 1.
 */
package app.cache;

import android.widget.Button;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;
import com.zennolor.healthyhousingsystem.ui.weight.helper.RaidoChooseRecycleViewManager;

public class TemperatureSelectionListener implements RaidoChooseRecycleViewManager.SelectListener {
    public final Button submitButton;
    public final Button cancelButton;

    public TemperatureSelectionListener(AlertDialogUtil alertDialogUtil, Button button2, Button button) {
        this.submitButton = button2;
        this.cancelButton = button;
    }

    @Override
    public void onSelect(int i) {
        // When i is 2 and time option 2 is set, option 2 wins and options 0 and 1 are cleared.
        // Otherwise a set option 0 or 1 clears option 2.
        if (i == 2) {
            if (RaidoChooseRecycleViewManager.INSTANCE.getTimeSelect(2)) {
                RaidoChooseRecycleViewManager.INSTANCE.setTimeSelect(0, false);
                RaidoChooseRecycleViewManager.INSTANCE.setTimeSelect(1, false);
            } else if (RaidoChooseRecycleViewManager.INSTANCE.getTimeSelect(1) || RaidoChooseRecycleViewManager.INSTANCE.getTimeSelect(0)) {
                RaidoChooseRecycleViewManager.INSTANCE.setTimeSelect(2, false);
            }
        } else if (RaidoChooseRecycleViewManager.INSTANCE.getTimeSelect(1) || RaidoChooseRecycleViewManager.INSTANCE.getTimeSelect(0)) {
            RaidoChooseRecycleViewManager.INSTANCE.setTimeSelect(2, false);
        }
        // Submit is clickable only when showSubmitItem is true.
        this.submitButton.setClickable(RaidoChooseRecycleViewManager.INSTANCE.showSubmitItem());
        this.submitButton.setBackgroundResource(RaidoChooseRecycleViewManager.INSTANCE.showSubmitItem() ? R.drawable.btn_orange_bg : R.drawable.btn_disableble_bg);
        // The cancel button takes the same orange or disabled background as submit, but its
        // clickability is not changed.
        this.cancelButton.setBackgroundResource(RaidoChooseRecycleViewManager.INSTANCE.showSubmitItem() ? R.drawable.btn_orange_bg : R.drawable.btn_disableble_bg);
    }
}
