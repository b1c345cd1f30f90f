/*
 * Handles the result of a location permission request the same way as the Bluetooth one. A grant
 * starts the scan on DeviceBindLogic with the activity, product and SSID info given at
 * construction, and a denial aborts the bind with a fixed message.
 */
package app.bind.flow2;

import android.app.Activity;

import com.calsalio.bind.logic.bean.SSidInfoBean;
import com.calsalio.bind.logic.bean.device.DeviceProductBean;
import com.calsalio.log.Logc;

import rx.functions.Action1;

public class LocationPermissionAction implements Action1<Boolean> {

    public final DeviceBindLogic bindLogic;

    public final Activity activity;
    public final DeviceProductBean product;
    public final SSidInfoBean ssidInfo;

    public LocationPermissionAction(DeviceBindLogic bindLogic, Activity activity, DeviceProductBean product, SSidInfoBean ssidInfo) {
        this.bindLogic = bindLogic;
        this.activity = activity;
        this.product = product;
        this.ssidInfo = ssidInfo;
    }

    @Override
    public void call(Boolean granted) {
        // Unboxing a null result throws a NullPointerException rather than taking the denial
        // branch.
        if (granted) {
            Logc.h("@@@@@@@@@@@@@位置权限:申请成功");
            bindLogic.startScan(activity, product, ssidInfo);
        } else {
            Logc.d("@@@@@@@@@@@@@位置权限:申请失败");
            String msg = "location authorization failure";
            bindLogic.abortBind(msg);
        }
    }
}
