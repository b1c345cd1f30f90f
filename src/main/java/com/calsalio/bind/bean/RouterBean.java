/*
 * Holds one set of device and product identifiers and two keys as a plain Serializable value
 * passed between steps of a bind flow. Every field has its own getter and setter, and none of them
 * checks or converts anything, so int fields read 0 and String fields read null until they are
 * set.
 */
package com.calsalio.bind.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape, and
 * adding, removing or retyping a field changes it.
 */
public class RouterBean implements Serializable {
    private String deviceMacAddr;
    private int deviceTypeId;
    private int deviceSubtypeId;
    private int developerId;
    private int productVersion;
    private int productId;
    private String productCode;
    private String deviceId;
    private int bindType;
    private String deviceKey;
    private String userKey;

    /**
     * The getters and setters below map one to one onto the fields; a setter accepts any int,
     * including negatives, and any String, including null.
     */
    public int getBindType() {
        return bindType;
    }

    public int getDeveloperId() {
        return developerId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceKey() {
        return deviceKey;
    }

    public String getDeviceMacAddr() {
        return deviceMacAddr;
    }

    public int getDeviceSubtypeId() {
        return deviceSubtypeId;
    }

    public int getDeviceTypeId() {
        return deviceTypeId;
    }

    public String getProductCode() {
        return productCode;
    }

    public int getProductId() {
        return productId;
    }

    public int getProductVersion() {
        return productVersion;
    }

    public String getUserKey() {
        return userKey;
    }

    public void setBindType(int bindType) {
        this.bindType = bindType;
    }

    public void setDeveloperId(int developerId) {
        this.developerId = developerId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceKey(String deviceKey) {
        this.deviceKey = deviceKey;
    }

    public void setDeviceMacAddr(String deviceMacAddr) {
        this.deviceMacAddr = deviceMacAddr;
    }

    public void setDeviceSubtypeId(int deviceSubtypeId) {
        this.deviceSubtypeId = deviceSubtypeId;
    }

    public void setDeviceTypeId(int deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setProductVersion(int productVersion) {
        this.productVersion = productVersion;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    @Override
    public String toString() {
        // Builds a one-line dump of all eleven fields under the label WiFiBean, wrapping String
        // fields in single quotes and showing unset ones as null; deviceKey and userKey are
        // printed in full, so anything that logs this object writes them out too.
        return "WiFiBean{" +
                "deviceMacAddr='" + deviceMacAddr + '\'' +
                ", deviceTypeId=" + deviceTypeId +
                ", deviceSubtypeId=" + deviceSubtypeId +
                ", developerId=" + developerId +
                ", productVersion=" + productVersion +
                ", productId=" + productId +
                ", productCode='" + productCode + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", bindType=" + bindType +
                ", deviceKey='" + deviceKey + '\'' +
                ", userKey='" + userKey + '\'' +
                '}';
    }
}
