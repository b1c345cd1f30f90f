/*
 * Handles a ControlItemAdapter row switch for the ControlItem captured when the row was bound.
 * After the status-dialog check passes, it moves the switch, writes item.enabled, and notifies the
 * adapter's listener, which must be a HomeSwitchListener because of the cast. Because the item
 * itself is updated, a later rebind of that item shows the new state.
 */
package innovation.adapter;

import ch.ielse.view.SwitchView;

import innovation.listener2.HomeSwitchListener;
import innovation.model.ControlItem;
import app.innovation.support.InnovationStateManager;

public class SwitchStateListener implements SwitchView.OnStateChangedListener {

    public final ControlItemAdapter adapter;
    public final ControlItem item;

    public SwitchStateListener(ControlItemAdapter controlItemAdapter, ControlItem controlItem) {
        this.adapter = controlItemAdapter;
        this.item = controlItem;
    }

    /**
     * Off callback. The switch is set after the status check, so when the dialog is shown, the
     * switch and item.enabled both keep their old values.
     */
    @Override
    public void toggleToOff(SwitchView view) {
        if (InnovationStateManager.getInstance()
                .showStatusDialog(adapter.context)) {
            return;
        }
        view.setOpened(false);
        // 2 is the off code; onBindViewHolder treats any value other than 1 as off.
        item.enabled = 2;
        if (adapter.listener != null) {
            ((HomeSwitchListener) adapter.listener).onSwitchChanged(view, false, item);
        }
    }

    @Override
    public void toggleToOn(SwitchView view) {
        if (InnovationStateManager.getInstance()
                .showStatusDialog(adapter.context)) {
            return;
        }
        view.setOpened(true);
        // 1 is the on code that onBindViewHolder checks to open the switch and draw the on icon.
        item.enabled = 1;
        if (adapter.listener != null) {
            ((HomeSwitchListener) adapter.listener).onSwitchChanged(view, true, item);
        }
    }
}
