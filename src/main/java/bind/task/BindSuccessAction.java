/*
 * Handles a successful HTTP bind call by starting the logic's core thread and then checking the
 * returned deviceId. Without one it reports a bind error; with one it stores the id on both logic
 * and bean and starts the version requests with the MCU version.
 */
package bind.task;

import android.text.TextUtils;

import com.calsalio.bind.logic.api.bind.modules.ble.BleModuleTwoRomImpl;
import com.calsalio.bind.logic.bean.BindSucessBean;
import com.calsalio.bind.logic.bean.device.DeviceProductBean;
import com.calsalio.bind.logic.sdk.bind.AbstractBindLogic;
import com.calsalio.log.Logc;

import rx.functions.Action1;

/**
 * 绑定成功
 */
public class BindSuccessAction implements Action1<BindSucessBean> {
    public final AbstractBindLogic logic;
    public final DeviceProductBean bean;

    public BindSuccessAction(AbstractBindLogic logic, DeviceProductBean bean) {
        this.logic = logic;
        this.bean = bean;
    }

    @Override
    public void call(BindSucessBean bindSucessBean) {
        Logc.i("uu ############### 调用http的bind接口成功 " + bindSucessBean.toString());
        // The core thread is started before the deviceId check, so it runs in both branches.
        logic.startCoreThread();
        if (TextUtils.isEmpty(bindSucessBean.getDeviceId())) {
            Logc.d("uu ############### 调用http成功，但是device为null");
            logic.onBindError("uu call bind error for deviceId");
        } else {
            logic.deviceId = bindSucessBean.getDeviceId();
            bean.setDeviceId(bindSucessBean.getDeviceId());
            AbstractBindLogic.requestDeviceVersion(logic,bean,bean.getMcuVersion(), BleModuleTwoRomImpl.VersionType.MCU);
        }
    }
}
