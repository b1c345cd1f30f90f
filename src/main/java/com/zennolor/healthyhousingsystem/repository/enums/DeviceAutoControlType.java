/*
 * Turns an integer ordinal into an auto-control setting, where ordinal 0 is None rather than the
 * not-controlled value.
 */
package com.zennolor.healthyhousingsystem.repository.enums;

/**
 * 自動制御
 */
public enum DeviceAutoControlType {

    /**
     * なし
     */
    None,

    /**
     * 制御しない
     */
    DeviceAutoControlTypeNone,

    /**
     * 自動制御
     */
    DeviceAutoControlTypeAuto;

    /**
     * Null passes through; below 0 gives None and above 2 gives DeviceAutoControlTypeAuto.
     */
    public static DeviceAutoControlType getValue(Integer value) {
        if (value == null) {
            return null;
        }

        if (value < None.ordinal()) {
            return None;
        }
        if (value > DeviceAutoControlTypeAuto.ordinal()) {
            return DeviceAutoControlTypeAuto;
        }
        return DeviceAutoControlType.values()[value];
    }
}
