/*
 * Continues the version checks for a device: after a successful MCU version request it requests
 * the BLE version using the bean's Bluetooth version, and after a successful request of any other
 * type it switches the logic to binding.
 */
package bind.task;

import com.calsalio.basic.model.ApiResult;
import com.calsalio.bind.logic.api.bind.modules.ble.BleModuleTwoRomImpl;
import com.calsalio.bind.logic.bean.device.DeviceProductBean;
import com.calsalio.bind.logic.sdk.bind.AbstractBindLogic;

import rx.functions.Action1;

/**
 * 检查版本并执行设备绑定
 */
public class VersionCheckAction implements Action1<Object> {
    public final AbstractBindLogic logic;
    public final BleModuleTwoRomImpl.VersionType versionType;
    public final DeviceProductBean bean;

    public VersionCheckAction(AbstractBindLogic logic, BleModuleTwoRomImpl.VersionType versionType
            , DeviceProductBean bean) {
        this.logic = logic;
        this.versionType = versionType;
        this.bean = bean;
    }

    @Override
    public void call(Object obj) {
        ApiResult apiResult = (ApiResult) obj;
        // A non-zero code does nothing, so the chain stops here without reporting an error.
        if (apiResult.getCode() == 0) {
            //MCU版本完成后处理蓝牙版本，否则进入绑定
            if(versionType == BleModuleTwoRomImpl.VersionType.MCU){
                AbstractBindLogic.requestDeviceVersion(logic,bean,bean.getBluetoothVersion(), BleModuleTwoRomImpl.VersionType.BLE);
            }else {
                logic.switchToBind();
            }
        }
    }
}
