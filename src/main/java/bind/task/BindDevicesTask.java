/*
 * Collects a batch of discovered devices into the connect activity and, on the first batch that
 * gets through its checks, starts binding one of them. It acts only when logic.callback is set and
 * is an ActivityCallback whose activity has not set deviceFound. Devices with a new MAC address
 * and the default product's type and subtype are stored in activity.deviceProducts keyed by MAC.
 * The first run past the checks sets deviceFound and hands the first stored device to
 * BindManager's bind logic.
 */
package bind.task;

import android.text.TextUtils;

import app.bind.BindManager;
import app.bind.flow.ModuleManager;
import app.bind.module.ap.ModuleTypeChecker;

import com.calsalio.bind.logic.bean.device.DeviceProductBean;
import com.calsalio.bind.logic.sdk.bind.AbstractBindLogic;
import com.calsalio.panasonicbind.activity.DeviceConnectActivity;
import com.calsalio.panasonicbind.activity.PanasonicBaseActivity;

import java.util.ArrayList;
import java.util.Objects;

public class BindDevicesTask implements Runnable {
    public final AbstractBindLogic logic;
    public final DeviceProductBean[] beans;

    public BindDevicesTask(AbstractBindLogic logic, DeviceProductBean[] beans) {
        this.logic = logic;
        this.beans = beans;
    }

    @Override
    public void run() {
        if (this.logic.callback != null) {
            DeviceConnectActivity.ActivityCallback callback = (DeviceConnectActivity.ActivityCallback) this.logic.callback;
            DeviceConnectActivity activity = callback.activity;
            if (!activity.deviceFound) {
                DeviceProductBean productBean = activity.defaultProduct;
                // An AP-module default skips the support check; otherwise, including a null
                // default, the module must be supported by ModuleManager or the batch is dropped.
                if (productBean == null || !ModuleTypeChecker.isApModule(productBean.getModuleId())) {
                    DeviceProductBean currentBean = callback.activity.defaultProduct;
                    boolean supported;
                    if (currentBean != null) {
                        supported = ModuleManager.getInstance().isModuleSupported(currentBean.getModuleId());
                    } else {
                        supported = false;
                    }
                    if (!supported) {
                        return;
                    }
                }
                // 只收集与当前产品类型、子类型一致且未记录过的设备
                for (DeviceProductBean bean : beans) {
                    // Null beans, empty MACs and MACs already recorded are skipped, so a device
                    // seen in several batches is stored once.
                    if (bean != null && !TextUtils.isEmpty(bean.getDeviceMacAddr())
                            && !callback.activity.deviceProducts.keySet().contains(bean.getDeviceMacAddr())) {
                        PanasonicBaseActivity baseActivity = callback.activity;
                        Objects.requireNonNull(baseActivity);
                        boolean sameType = baseActivity.defaultProduct != null
                                && bean.getDeviceTypeId() == baseActivity.defaultProduct.getDeviceTypeId()
                                && bean.getDeviceSubtypeId() == baseActivity.defaultProduct.getDeviceSubtypeId();
                        if (sameType) {
                            callback.activity.deviceProducts.put(bean.getDeviceMacAddr(), bean);
                        }
                    }
                }
                DeviceConnectActivity connectActivity = callback.activity;
                ArrayList<DeviceProductBean> list = new ArrayList<>(callback.activity.deviceProducts.values());
                if (connectActivity.deviceFound) {
                    return;
                }
                // deviceFound is set even when no device matched, so from then on every later
                // batch returns at the first deviceFound check.
                connectActivity.deviceFound = true;
                if (list.size() > 0) {
                    // The device picked is the first value in the map's iteration order; a failing
                    // startBind is shown to the user through tips.
                    DeviceProductBean selected = list.get(0);
                    try {
                        BindManager.getInstance().getBindLogic().startBind(selected);
                    } catch (Exception e) {
                        connectActivity.tips(e.getMessage());
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
