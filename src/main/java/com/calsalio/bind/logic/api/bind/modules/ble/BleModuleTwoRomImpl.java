/*
 * Begins Bluetooth binding for a product. It copies the MAC, and the brand id when numeric, from
 * the product's scanned BLE bean onto the product, then connects straight to that Bluetooth device
 * through the shared BleConnection. startScan keeps the product and callback in public fields and
 * passes this object and the callback into the connect listener. release disconnects that shared
 * connection.
 */
package com.calsalio.bind.logic.api.bind.modules.ble;

import com.calsalio.bind.logic.api.bind.modules.ble.model.BelDetailBean;
import com.calsalio.bind.logic.bean.device.DeviceProductBean;
import com.calsalio.log.Logc;

import ble.bind.connect.BleConnectListener;
import ble.bind.connect.BleScanLogic;
import app.bind.module.listener.BindCallback;
import app.wifi.network.WifiUtils;
import ble.BleConnection;

/**
 * 功能：蓝牙配网处理类<br/>
 */
public class BleModuleTwoRomImpl extends BleScanLogic {
    public BindCallback<DeviceProductBean> callback2;
    public DeviceProductBean deviceProduct;

    @Override
    public void startScan(BindCallback<DeviceProductBean> executeCallback, final DeviceProductBean productBean) {
        // A null product or a missing BLE bean returns silently, so the callback is never called.
        if(productBean==null || productBean.getBleBean() == null){
            return;
        }

        this.deviceProduct = productBean;
        this.callback2 = executeCallback;
        final BelDetailBean belDetailBean = productBean.getBleBean();
        productBean.setDeviceMacAddr(belDetailBean.getMac());
        // The brand id is copied only when it passes the numeric check; otherwise the product
        // keeps the brand id it had.
        if(WifiUtils.isNumeric(belDetailBean.getBrandId())){
            productBean.setBrandId(Integer.valueOf(belDetailBean.getBrandId()));
        }
        Logc.h("############### 准备连接蓝牙" + belDetailBean.getDev().getName());
        //直接连接
        BleConnection.getInstance().connect(belDetailBean.getDev(),false,new BleConnectListener(this,executeCallback));
    }

    public void release(){
        // Acts on the shared BleConnection singleton, not on a connection owned by this object.
        BleConnection.getInstance().disconnect();
    }

    public enum VersionType{
        AP,
        OTHER,
        MCU,
        BLE
    }
}
