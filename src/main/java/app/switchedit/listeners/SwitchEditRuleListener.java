/*
 * Stores the SwitchEditActivity for use as a PleasantSleepAdapter2 click listener; the body
 * declares only that field and the constructor.
 */
package app.switchedit.listeners;

import com.zennolor.healthyhousingsystem.ui.activity.smartswitch.SwitchEditActivity;

import app.control.adapter.PleasantSleepAdapter2;

public final class SwitchEditRuleListener implements PleasantSleepAdapter2.PleasantSleepClickListener {
    public final SwitchEditActivity activity;

    public SwitchEditRuleListener(SwitchEditActivity activity) {
        this.activity = activity;
    }

}
