/*
 * Dialog callback for the manual air fragment; the constructor keeps no reference to the fragment,
 * and both cancel and confirm return without doing anything.
 */
package innovation.listener2;

import app.innovation.support.DialogHelper;
import com.zennolor.healthyhousingsystem.ui.innovationsystem.fragment.InnovationManualAirFragment;

public class ManualAirCallback implements DialogHelper.SimpleDialogCallback {
    public ManualAirCallback(InnovationManualAirFragment fragment) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
    }
}
