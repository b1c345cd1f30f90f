/*
 * Serializable, mutable record of a device's identity and binding details: its MAC address, type
 * and subtype ids, developer, product id, code and version, device id and key, bind type and user
 * key. Every field is set and read only through plain accessors with no checks, so int fields stay
 * 0 and string fields stay null until a setter runs. toString lists all eleven fields in
 * declaration order.
 */
package com.calsalio.bind.logic.bean;

import java.io.Serializable;

public class RouterBean implements Serializable{


    /**
     * 设备mac地址
     */
    private String deviceMacAddr;

    /**
     * Type and subtype ids are plain ints; nothing here checks their range or that the subtype
     * belongs to the type.
     */
    private int deviceTypeId;

    private int deviceSubtypeId;


    /**
     * 厂商id
     */
    private int developerId;
    /**
     * 商品版本号
     */
    private int productVersion;
    /**
     * A numeric product id and a string product code are both carried, and the class keeps no link
     * between them, so a caller must set each one.
     */
    private int productId;
    private String productCode;

    /**
     * 设备id
     */
    private String deviceId;
    /**
     * 绑定方式
     */
    private int bindType;
    /**
     * The device key and user key are strings separate from deviceId; none of the three is
     * validated or derived from another.
     */
    private String deviceKey;
    /**
     * 用户id
     */
    private String userKey;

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
        // String fields are printed inside single quotes and ints bare, so a null string shows as
        // 'null'.
        return "RouterBean{" +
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
