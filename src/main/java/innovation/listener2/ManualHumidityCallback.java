/*
 * Dialog callback for the manual humidity fragment; it stores nothing from its constructor
 * argument, and onCancel and onConfirm have empty bodies.
 */
package innovation.listener2;

import app.innovation.support.DialogHelper;
import com.zennolor.healthyhousingsystem.ui.innovationsystem.fragment.InnovationManualHumidityFragment;

public class ManualHumidityCallback implements DialogHelper.SimpleDialogCallback {
    public ManualHumidityCallback(InnovationManualHumidityFragment fragment) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
    }
}
