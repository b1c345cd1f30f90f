/*
 * Handles a tap on a sleep-setting radio button. It stores the chosen setting's id on the
 * SwitchEditActivity and in WeakCache under "quicksleepId", then refreshes the activity's sleep
 * save button. Finally it clears isClicked on every item, sets it on the tapped one and redraws
 * the whole list.
 */
package app.control.adapter;

import android.view.View;
import android.widget.RadioButton;

import com.zennolor.healthyhousingsystem.repository.model.sleepController.PleasantSleepSettingInfoModel;
import com.zennolor.healthyhousingsystem.ui.activity.smartswitch.SwitchEditActivity;

import app.cache.WeakCache;
import app.switchedit.listeners.SwitchEditRuleListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class SleepSettingClickListener implements View.OnClickListener {

    public final PleasantSleepAdapter2 adapter;
    public final PleasantSleepAdapter2.PleasantSleepViewHolder holder;

    public SleepSettingClickListener(PleasantSleepAdapter2 pleasantSleepAdapter, PleasantSleepAdapter2.PleasantSleepViewHolder pleasantSleepViewHolder) {
        this.adapter=pleasantSleepAdapter;
        this.holder=pleasantSleepViewHolder;
    }

    @Override
    public void onClick(View v) {

        PleasantSleepAdapter2.PleasantSleepClickListener listener = adapter.listener;
        RadioButton radioButton = holder.radioButton;
        // The same position indexes the activity's sleepNewList and adapter.items, so the two
        // lists must share order.
        int adapterPosition = holder.getAdapterPosition();
        // The adapter's listener must be a SwitchEditRuleListener; its activity supplies the sleep
        // list.
        SwitchEditActivity activity = ((SwitchEditRuleListener) listener).activity;
        ArrayList<PleasantSleepSettingInfoModel> sleepList = activity.sleepNewList;
        if (sleepList != null) {
            // Remember the chosen sleep setting for the edit screen
            Integer sleepId = activity.quickSleepId = sleepList.get(adapterPosition).pleasantSleepId;
            // Cached as a WeakReference, so the cache alone does not keep the Integer alive.
            WeakCache.instance.cache.put("quicksleepId", new WeakReference<>(sleepId));
            activity.refreshSleepSaveButton();
        }

        int clickedPosition = holder.getAdapterPosition();
        // Clearing every flag first leaves exactly one item checked. For example, tapping row 2
        // while row 0 was checked leaves only row 2 flagged.
        for (int i = 0; i < adapter.items.size(); i++) {
            adapter.items.get(i).isClicked = false;
        }
        adapter.items.get(clickedPosition).isClicked = true;
        // Rebinds every row so that each radio button picks up its new isClicked value.
        adapter.notifyDataSetChanged();
    }

}
