package app.device.callback;

import com.zennolor.healthyhousingsystem.ui.activity.device.EquipmentNameSetting;

import java.util.ArrayList;

/**
 * Rename result handler. The loading dialog is always dismissed, and the screen closes only if the
 * first element is "success". An empty list throws.
 */
public class EquipmentNameSubmitObserver implements c.o.s_2 {
    public final EquipmentNameSetting setting;

    public EquipmentNameSubmitObserver(EquipmentNameSetting equipmentNameSetting) {
        this.setting = equipmentNameSetting;
    }

    @Override // c.o.s_2
    public void a(Object obj) {
        ArrayList resultList = (ArrayList) obj;
        this.setting.dialogUtil.dismissLoadingDialog();
        if ("success".equals(resultList.get(0))) {
            this.setting.finish();
        }
    }
}
