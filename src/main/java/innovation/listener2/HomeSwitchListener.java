/*
 * Turns a switch toggle on a home control row into cached device commands. The item's type picks
 * the branch. Each branch caches its on/off value under values[0] through the fragment's
 * keyController, as 1 for on and 2 for off, together with related keys, and then onCommandSent is
 * called. Types 2 and 3 can refuse the toggle: they flip the switch back after a delay, show a
 * toast and return without sending.
 */
package innovation.listener2;

import ch.ielse.view.SwitchView;

import app.cache.ToastUtil2;
import app.innovation.support.InnovationStateManager;
import com.zennolor.healthyhousingsystem.ui.innovationsystem.bean.InnovationDeviceBean;
import com.zennolor.healthyhousingsystem.ui.innovationsystem.fragment.InnovationHomeFragment;
import innovation.adapter.ControlItemAdapter;
import innovation.model.ControlItem;

import java.util.HashMap;

public final class HomeSwitchListener implements ControlItemAdapter.OnItemStateListener {
    public final InnovationHomeFragment fragment;
    public final InnovationDeviceBean bean;

    // Constructor
    public HomeSwitchListener(InnovationHomeFragment fragment, InnovationDeviceBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    @Override
    public final void onSwitchChanged(SwitchView view, boolean isChecked, ControlItem item) {
        if (item == null) {
            return;
        }
        String[] values = item.values;
        // Items with fewer than two keys are ignored, since types 0, 2 and 3 read values[1].
        if (values == null || values.length <= 1) {
            return;
        }
        int type = item.type;
        if (type == 0) {
            int freshAirTempState = InnovationStateManager.getFreshAirTempState(bean);
            HashMap<String, Integer> params = new HashMap<>();
            params.put(item.values[0], isChecked ? 1 : 2);
            // When getFreshAirTempState reports 1 and the switch turns on, hcS and vwcTeS are set
            // to 2 in the same batch as the on command.
            if (freshAirTempState == 1 && isChecked) {
                params.put("hcS", 2);
                params.put("vwcTeS", 2);
            }
            fragment.keyController.cacheValues(item.values[0], params, isChecked ? 1 : 2, 80000);
            fragment.keyController.cacheValue(item.values[1], item.titleRes, 80000);
        } else if (type == 1) {
            fragment.keyController.cacheValue(values[0], isChecked ? 1 : 2, 80000);
            // defaults unless both stored values are in range 0..2
            int mode = 1;
            int wind = 2;
            int storedMode = item.titleRes;
            // Example: titleRes 2 with extraValue 5 sends mode 2 and the default wind 2; titleRes
            // 4 sends mode 1 and wind 2 without looking at extraValue.
            if (storedMode >= 0 && storedMode < 3) {
                mode = storedMode;
                int storedWind = item.extraValue;
                if (storedWind >= 0 && storedWind < 3) {
                    wind = storedWind;
                }
            }
            fragment.keyController.cacheValue("vwcM", mode, 80000);
            fragment.keyController.cacheValue("vwcW", wind, 80000);
        } else if (type == 2) {
            if (InnovationStateManager.getFreshAirTempState(bean) == 1 && isChecked) {
                // The refusal posts HomeSwitchResetTask to close the switch after 400 ms and
                // returns before onCommandSent, so nothing is cached.
                view.postDelayed(new HomeSwitchResetTask(view), 400L);
                ToastUtil2.showToast(fragment.getContext(), "\u8bf7\u5148\u5173\u95ed\u65b0\u98ce\u8c03\u6e29");
                return;
            }
            HashMap<String, Integer> params = new HashMap<>();
            params.put(item.values[0], isChecked ? 1 : 2);
            if (isChecked) {
                params.put("hcM", 0);
            }
            fragment.keyController.cacheValues(item.values[0], params, isChecked ? 1 : 2, 80000);
            fragment.keyController.cacheValue(item.values[1], item.titleRes, 80000);
        } else if (type == 3) {
            // Turning this on is refused while hasAirConditionerOn reports true for the bean's
            // sub-items; turning it off always goes through and also sets hcS to 2.
            if (isChecked && InnovationStateManager.hasAirConditionerOn(bean.getSubItems())) {
                view.postDelayed(new HomeSwitchOffTask(view), 400L);
                ToastUtil2.showToast(fragment.getContext(), "\u8bf7\u5148\u5173\u95ed\u7a7a\u8c03");
                return;
            }
            HashMap<String, Integer> params = new HashMap<>();
            params.put(item.values[0], isChecked ? 1 : 2);
            if (!isChecked) {
                params.put("hcS", 2);
            }
            fragment.keyController.cacheValues(item.values[0], params, isChecked ? 1 : 2, 80000);
            fragment.keyController.cacheValue(item.values[1], item.titleRes, 80000);
        }
        // Reached for every type that did not return early, including types outside 0..3 that
        // cached nothing.
        fragment.onCommandSent();
    }
}
