/*
 * Keep the constant order, because the ordinals 0, 1 and 2 must stay equal to the bindType
 * numbers.
 */
package com.calsalio.bind.logic.constant;

/**
 * Bind mode of a product. The ordinal is the product's bindType (BLE products carry bindType 2,
 * Wi-Fi products 1), see BleModuleManager.isBleMode.
 */
public enum BindMode {
    NORMAL,
    WIFI,
    BLE
}
