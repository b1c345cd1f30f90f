/*
 * Carries a bound device's identifiers, names and type ids as plain get/set pairs, and is
 * Serializable so it can be put into intents and bundles. Every field stays null or 0 until
 * something sets it.
 */
package com.calsalio.basic.model;

import java.io.Serializable;

/**
 * A device as the vendor platform describes it after binding.
 */
public class DeviceBean implements Serializable {
    private String deviceId;
    private String macAddress;
    private String deviceName;
    /**
     * The type and subtype start at 0, so a bean that was never filled in reads as type 0, subtype
     * 0 and not as missing.
     */
    private int deviceTypeId;
    private int deviceSubtypeId;
    /**
     * Stored as text, unlike the numeric type ids above it.
     */
    private String productId;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getDeviceTypeId() {
        return deviceTypeId;
    }

    public void setDeviceTypeId(int deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }

    public int getDeviceSubtypeId() {
        return deviceSubtypeId;
    }

    public void setDeviceSubtypeId(int deviceSubtypeId) {
        this.deviceSubtypeId = deviceSubtypeId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
