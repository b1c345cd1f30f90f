/*
 * Holds a lazily created shared instance with a map of device-type beans keyed by int, which
 * starts empty. It also offers static checks that sort a bind mode id or a module id as Bluetooth
 * Low Energy based. The enum links named Bluetooth modules to their numeric ids.
 */
package com.calsalio.bind.logic.api.bind.modules.ble;

import com.calsalio.bind.logic.bean.device.DeviceTypeIdBean;
import com.calsalio.bind.logic.constant.BindMode;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 功能：蓝牙配网处理类<br/>
 */
public class BleModuleManager {
    public static BleModuleManager instance;
    public HashMap<Integer, DeviceTypeIdBean> deviceTypeIds;

    public BleModuleManager() {
        new ArrayList<>();
        deviceTypeIds = new HashMap<Integer, DeviceTypeIdBean>();
    }

    /**
     * The unlocked check skips synchronization once the instance exists. The check inside the lock
     * stops two threads that both saw null from each creating one.
     */
    public static BleModuleManager getInstance() {
        if (instance == null) {
            synchronized (BleModuleManager.class) {
                if (instance == null) {
                    instance = new BleModuleManager();
                }
            }
        }
        return instance;
    }





    /**
     * 蓝牙模块标识
     */
    public enum BluetoothModuleId {
        /**
         * The ids run 0x1F to 0x24, that is 31 to 36, one per module in declaration order.
         */
        HET_BT2541(0x1F),
        HET_BC1010(0x20),
        HET_BN51822(0x21),
        HET_BT2640(0x22),
        HET_BC1024(0x23),
        HET_BN52832(0x24),
        ;

        private int id;

        BluetoothModuleId(int id) {
            this.id = id;
        }


        public int getId() {
            return id;
        }
    }

    /**
     * Compares against the ordinal of BindMode.BLE, so the answer depends on where BLE sits in
     * that enum's declaration order.
     */
    public static boolean isBleMode(int modeId) {
        return modeId == BindMode.BLE.ordinal();
    }

    /**
     * Module ids whose config runs over BLE: 1, 16 and 26 (BLE-only devices) and 64 (BLE Wi-Fi
     * provisioning).
     */
    public static boolean isBleModule(int moduleId) {
        return moduleId == 1 || moduleId == 16 || moduleId == 26 || moduleId == 64;
    }

    public static boolean isSpecialMode(int modeId){
        // 0x40 is 64, the same value that isBleModule accepts as a module id.
        return modeId ==0x40;
    }
}
