/*
 * Toggle for the gateway registration screen: each click flips the shared checkedState flag,
 * mirrors it on the radio button and enables the Next button only while it is checked.
 */
package app.device.callback;

import android.view.View;

import com.zennolor.healthyhousingsystem.ui.activity.device.LightingGateWayRegister;

public class LightingGateWayCheckClickListener implements View.OnClickListener {
    private final LightingGateWayRegister register;

    public LightingGateWayCheckClickListener(LightingGateWayRegister register) {
        this.register = register;
    }

    @Override
    public void onClick(View v) {
        // The flag, not the radio button's own state, decides the toggle, so the flag and the
        // button must be changed together.
        if (register.checkedState) {
            register.radioButton.setChecked(false);
            register.checkedState = false;
            register.btnNext.setEnabled(false);
        } else {
            register.radioButton.setChecked(true);
            register.checkedState = true;
            register.btnNext.setEnabled(true);
        }

    }
}
