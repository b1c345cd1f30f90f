/*
 * Fills the equipment-name screen from a list of air-conditioning name models. It looks for the
 * entry whose airConditioningId equals that of the model given at construction. When it finds one,
 * it copies that entry's name into the edit field and its ID into the activity.
 */
package app.device.callback;

import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.InnovationNameResModel;
import com.zennolor.healthyhousingsystem.ui.activity.device.EquipmentNameSetting;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

public class InnovationNameObserver implements Observer {
    private final EquipmentNameSetting activity;
    private final InnovationNameResModel model;

    public InnovationNameObserver(EquipmentNameSetting activity, InnovationNameResModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onChanged(Object o) {
        ArrayList<InnovationNameResModel> allResult = (ArrayList<InnovationNameResModel>) o;
        InnovationNameResModel currentModel = null;
        for (int i = 0; i < allResult.size(); i++) {
            currentModel = allResult.get(i);
            if (currentModel.airConditioningId.equals(model.airConditioningId)) {
                break;
            }
            // Reset on each mismatch, so after the loop currentModel is non-null only when the
            // break fired; e.g. three entries with no matching ID leave it null.
            currentModel = null;
        }
        // With no match, the field and the activity's ID stay untouched.
        if (currentModel != null) {
            //該当するモデルがある場合 IDと名前を設定する
            activity.nameEdit.setText(currentModel.airConditioningName);
            activity.airConditioningId = currentModel.airConditioningId;
        }

    }
}
