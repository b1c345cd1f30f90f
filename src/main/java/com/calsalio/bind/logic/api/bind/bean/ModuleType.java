/*
 * Reordering or inserting constants changes the ordinals that the dispatcher relies on.
 */
package com.calsalio.bind.logic.api.bind.bean;

/**
 * How a found device is bound. DeviceBindLogic dispatches on the ordinal: 0 WIFI and 3 GATEWAY
 * fetch the server info first, 1 BLE binds over the local BLE link, 2 AP binds with the bind code,
 * 4 BOUND carries an already bound DeviceBean in the product's object.
 */
public enum ModuleType {
    WIFI,
    BLE,
    AP,
    GATEWAY,
    BOUND
}
