/*
 * Listener that runs when the shared radio-choice manager reports a selection. It shows or hides
 * the time label and list, then sets whether submit is clickable and which background both buttons
 * use.
 */
package app.cache;

import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;
import com.zennolor.healthyhousingsystem.ui.weight.helper.RaidoChooseRecycleViewManager;

public class TimeSelectionListener implements RaidoChooseRecycleViewManager.SelectListener {
    public final TextView timeLabel;
    public final RecyclerView timeList;
    public final Button submitButton;
    public final Button secondaryButton;

    public TimeSelectionListener(AlertDialogUtil alertUtil, TextView timeLabel, RecyclerView timeList, Button submitButton, Button secondaryButton) {
        this.timeLabel = timeLabel;
        this.timeList = timeList;
        this.submitButton = submitButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    public void onSelect(int i) {
        int i2 = 0;
        // Visibility 0 is View.VISIBLE and 8 is View.GONE, so hidden time widgets take no layout
        // space.
        this.timeLabel.setVisibility(RaidoChooseRecycleViewManager.INSTANCE.showTimeItem() ? 0 : 8);
        RecyclerView recyclerView = this.timeList;
        // i2 stays 0 (visible) unless showTimeItem is false, so the label and the list follow the
        // same check.
        if (!RaidoChooseRecycleViewManager.INSTANCE.showTimeItem()) {
            i2 = 8;
        }
        recyclerView.setVisibility(i2);
        // Submit is clickable only when the manager's showSubmitItem check passes.
        this.submitButton.setClickable(RaidoChooseRecycleViewManager.INSTANCE.showSubmitItem());
        this.submitButton.setBackgroundResource(RaidoChooseRecycleViewManager.INSTANCE.showSubmitItem() ? R.drawable.btn_orange_bg : R.drawable.btn_disableble_bg);
        // The secondary button only changes colour to match submit. Its clickability is left
        // unchanged.
        this.secondaryButton.setBackgroundResource(RaidoChooseRecycleViewManager.INSTANCE.showSubmitItem() ? R.drawable.btn_orange_bg : R.drawable.btn_disableble_bg);
    }
}
