/*
 * Acts on the result of a Bluetooth permission request. A grant starts the device scan on
 * DeviceBindLogic with the activity, product and SSID info given at construction, and a denial
 * aborts the bind with a fixed message.
 */
package app.bind.flow2;

import android.app.Activity;

import com.calsalio.bind.logic.bean.SSidInfoBean;
import com.calsalio.bind.logic.bean.device.DeviceProductBean;
import com.calsalio.log.Logc;

import rx.functions.Action1;

/**
 * 蓝牙权限申请结果处理
 */

public class BluetoothPermissionAction implements Action1<Boolean> {

    public final DeviceBindLogic bindLogic;

    public final Activity activity;
    public final DeviceProductBean product;
    public final SSidInfoBean ssidInfo;

    public BluetoothPermissionAction(DeviceBindLogic bindLogic, Activity activity, DeviceProductBean product, SSidInfoBean ssidInfo) {
        this.bindLogic = bindLogic;
        this.activity = activity;
        this.product = product;
        this.ssidInfo = ssidInfo;
    }

    @Override
    public void call(Boolean granted) {
        // The Boolean is unboxed here, so a null result throws a NullPointerException instead of
        // taking the denial branch.
        if (granted) {
            Logc.h("@@@@@@@@@@@@@蓝牙权限:申请成功");
            bindLogic.startScan(activity, product, ssidInfo);
        } else {
            Logc.d("@@@@@@@@@@@@@蓝牙权限:申请失败");
            String msg = "Bluetooth authorization failure";
            bindLogic.abortBind(msg);
        }
    }
}
