/*
 * Holds one device product as an ActiveAndroid row plus binding details kept only in memory.
 * Fields marked @Column are written to the deviceproductbean table, while the rest, such as the AP
 * SSID, bind code, BLE detail, IP, port, scan result and router, live only on the object. Its
 * deviceTypeIdBean column is the key that DeviceTypeIdBean.products() queries to collect the
 * products of a type. Instances can be ordered by bind state, copied shallowly with clone(), and
 * summarised for logs by toLog().
 */
package com.calsalio.bind.logic.bean.device;

import android.net.wifi.ScanResult;

import com.activeandroid.annotation.Column;
import com.calsalio.bind.logic.api.bind.bean.ModuleType;
import com.calsalio.bind.logic.api.bind.modules.ble.model.BelDetailBean;
import com.calsalio.bind.logic.bean.SSidInfoBean;
import com.calsalio.bind.logic.constant.BindMode;

import com.activeandroid.Model;
import com.activeandroid.annotation.Table;

import java.io.Serializable;

/**
 * 设备产品Bean
 */
@Table(name = "deviceproductbean")
public class DeviceProductBean extends Model implements Cloneable, Serializable, Comparable {
    @Column
    private String apPassword;
    private String apSsid;
    private String bindCode;
    @Column
    private int bindType;
    private BelDetailBean bleBean;
    private String bluetoothVersion;
    @Column
    private String brandIcon;
    /**
     * Starts at 1 until setBrandId changes it, and it is not stored in the table.
     */
    private int brandId = 1;
    @Column
    private String brandName;
    @Column
    private String createTime;
    @Column
    private int developerId;
    /**
     * Stored as a reference column, which holds the id of the linked DeviceBrandBean row.
     */
    @Column(name = "deviceBrandBean")
    private DeviceBrandBean deviceBrandBean;
    private String deviceId;
    @Column
    private String deviceKey;
    private String deviceMacAddr;
    @Column
    private int deviceSubtypeId;
    @Column
    private int deviceTypeId;
    /**
     * DeviceTypeIdBean.products() looks up a type's products by this column name, so renaming it
     * would break that lookup.
     */
    @Column(name = "deviceTypeIdBean")
    private DeviceTypeIdBean deviceTypeIdBean;
    private String imei;
    private String ip;
    /**
     * Read by compareTo and written through setIsBind; it is not stored in the table.
     */
    private boolean isBind;
    private String mcuVersion;
    @Column
    private int mergeComm;
    @Column
    private long modifyTime;
    @Column
    private int moduleId;
    private ModuleType moduleType;
    private Object object;
    private int port;
    private int protocolVersion;
    @Column
    private String productCode;
    @Column
    private String productIcon;
    @Column
    private int productId;
    @Column
    private String productName;
    @Column
    private int productVersion;
    private String qrCode;
    @Column
    private String radioCastName;
    private SSidInfoBean router;
    /**
     * Android Wi-Fi scan entry, held only on the live object.
     */
    private ScanResult scanResult;
    private int signal;
    private boolean autoBind = false;

    /**
     * Unbound products sort before bound ones; products with the same bind flag compare as 0.
     */
    public int compareTo(Object object) {
        // Casts without a check, so an argument that is not a DeviceProductBean throws
        // ClassCastException, and null throws NullPointerException.
        boolean otherBind = ((DeviceProductBean) object).isBind();
        // Only the bind flag is compared, so this order is not consistent with equals, and
        // products in the same group keep their relative order only under a stable sort.
        return this.isBind == otherBind ? 0 : (this.isBind ? 1 : -1);
    }

    /**
     * Starts as BindMode.NORMAL and, like autoBind, is not persisted.
     */
    private BindMode bindMode = BindMode.NORMAL;


    public String getApPassword() {
        return this.apPassword;
    }

    public String getApSsid() {
        return this.apSsid;
    }

    public String getBindCode() {
        return this.bindCode;
    }

    public BindMode getBindMode() {
        return bindMode;
    }

    public int getBindType() {
        return this.bindType;
    }

    public BelDetailBean getBleBean() {
        return this.bleBean;
    }

    public String getBluetoothVersion() {
        return this.bluetoothVersion;
    }

    public String getBrandIcon() {
        return this.brandIcon;
    }

    public int getBrandId() {
        return this.brandId;
    }

    public String getBrandName() {
        return this.brandName;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public int getDeveloperId() {
        return this.developerId;
    }

    public DeviceBrandBean getDeviceBrandBean() {
        return this.deviceBrandBean;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public String getDeviceKey() {
        return this.deviceKey;
    }

    public String getDeviceMacAddr() {
        return this.deviceMacAddr;
    }

    /**
     * Reduces the stored id in place and then returns it. Values above 11000 first lose 11000, and
     * any value still above 1000 is then taken modulo 1000. For example, 11005 becomes 5, 12034
     * becomes 1034 and then 34, 1500 becomes 500, and 11000 skips the first step and becomes 0.
     * The result is at most 1000, so later calls leave it unchanged, but the field keeps the
     * reduced value, which toLog and any later save then see.
     */
    public int getDeviceSubtypeId() {

        if (deviceSubtypeId > 11000) {
            deviceSubtypeId = deviceSubtypeId - 11000;
        }
        // Runs after the subtraction so that a value such as 12034 still ends up below 1000.
        if (deviceSubtypeId > 1000) {
            deviceSubtypeId = deviceSubtypeId % 1000;
        }
        return this.deviceSubtypeId;
    }

    public int getDeviceTypeId() {
        return this.deviceTypeId;
    }

    public DeviceTypeIdBean getDeviceTypeIdBean() {
        return this.deviceTypeIdBean;
    }

    public String getImei() {
        return this.imei;
    }

    public String getIp() {
        return this.ip;
    }

    public String getMcuVersion() {
        return this.mcuVersion;
    }

    public int getMergeComm() {
        return this.mergeComm;
    }

    public long getModifyTime() {
        return this.modifyTime;
    }

    public int getModuleId() {
        return this.moduleId;
    }

    public ModuleType getModuleType() {
        return this.moduleType;
    }

    public Object getObject() {
        return this.object;
    }

    public int getPort() {
        return this.port;
    }

    public String getProductCode() {
        return this.productCode;
    }

    public String getProductIcon() {
        return this.productIcon;
    }

    public int getProductId() {
        return this.productId;
    }

    public String getProductName() {
        return this.productName;
    }

    public int getProductVersion() {
        return this.productVersion;
    }

    public int getProtocolVersion() {
        return this.protocolVersion;
    }

    public String getQrCode() {
        return this.qrCode;
    }

    public String getRadioCastName() {
        return this.radioCastName;
    }

    public SSidInfoBean getRouter() {
        return this.router;
    }

    public ScanResult getScanResult() {
        return this.scanResult;
    }

    public int getSignal() {
        return this.signal;
    }

    public boolean isAutoBind() {
        return this.autoBind;
    }

    public boolean isBind() {
        return this.isBind;
    }

    public void setApPassword(String apPassword) {
        this.apPassword = apPassword;
    }

    public void setApSsid(String apSsid) {
        this.apSsid = apSsid;
    }

    public void setAutoBind(boolean autoBind) {
        this.autoBind = autoBind;
    }

    public void setBindCode(String bindCode) {
        this.bindCode = bindCode;
    }

    public void setBindMode(BindMode bindMode) {
        this.bindMode = bindMode;
    }

    public void setBindType(int bindType) {
        this.bindType = bindType;
    }

    public void setBleBean(BelDetailBean belDetailBean) {
        this.bleBean = belDetailBean;
    }

    public void setBluetoothVersion(String bluetoothVersion) {
        this.bluetoothVersion = bluetoothVersion;
    }

    public void setBrandIcon(String brandIcon) {
        this.brandIcon = brandIcon;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeveloperId(int developerId) {
        this.developerId = developerId;
    }

    public void setDeviceBrandBean(DeviceBrandBean deviceBrandBean) {
        this.deviceBrandBean = deviceBrandBean;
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

    /**
     * Stores the raw id, which is reduced only when getDeviceSubtypeId is called.
     */
    public void setDeviceSubtypeId(int deviceSubtypeId) {
        this.deviceSubtypeId = deviceSubtypeId;
    }

    public void setDeviceTypeId(int deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }

    public void setDeviceTypeIdBean(DeviceTypeIdBean deviceTypeIdBean) {
        this.deviceTypeIdBean = deviceTypeIdBean;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setIsBind(boolean isBind) {
        this.isBind = isBind;
    }

    public void setMcuVersion(String mcuVersion) {
        this.mcuVersion = mcuVersion;
    }

    public void setMergeComm(int mergeComm) {
        this.mergeComm = mergeComm;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public void setModuleType(ModuleType moduleType) {
        this.moduleType = moduleType;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setProductIcon(String productIcon) {
        this.productIcon = productIcon;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductVersion(int productVersion) {
        this.productVersion = productVersion;
    }

    public void setProtocolVersion(int protocolVersion) {
        this.protocolVersion = protocolVersion;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setRadioCastName(String radioCastName) {
        this.radioCastName = radioCastName;
    }

    public void setRouter(SSidInfoBean sSidInfoBean) {
        this.router = sSidInfoBean;
    }

    public void setScanResult(ScanResult scanResult) {
        this.scanResult = scanResult;
    }

    public void setSignal(int signal) {
        this.signal = signal;
    }

    /**
     * Builds a one-line summary of identity and binding fields for logging. The subtype id is
     * printed as the field currently holds it, so it is raw unless getDeviceSubtypeId has already
     * reduced it.
     */
    public String toLog() {
        StringBuilder sb = new StringBuilder("DevProductBean{productId=");
        sb.append(this.productId);
        sb.append(", deviceSubtypeId=");
        sb.append(this.deviceSubtypeId);
        sb.append(", deviceTypeId=");
        sb.append(this.deviceTypeId);
        sb.append(", productName='");
        sb.append(this.productName);
        sb.append('\'');
        sb.append(", productCode='");
        sb.append(this.productCode);
        sb.append('\'');
        sb.append(", bindType=");
        sb.append(this.bindType);
        sb.append(", moduleId=");
        sb.append(this.moduleId);
        sb.append(", radioCastName='");
        sb.append(this.radioCastName);
        sb.append('\'');
        // A missing password prints as 'null', and any set password, even an empty one, prints as
        // '***'.
        sb.append(", apPassword='");
        // the password itself is kept out of log output
        sb.append(this.apPassword == null ? null : "***");
        sb.append('\'');
        sb.append(", apSsid='");
        sb.append(this.apSsid);
        sb.append('\'');
        sb.append('}');
        return sb.toString();
    }

    /**
     * Returns a shallow copy made by Object.clone, which includes the state inherited from Model.
     * Nested beans, the scan result, the router and the object payload are shared with the
     * original, so changing them through the copy also changes the original.
     */
    public DeviceProductBean clone() {
        try {
            // Returns null instead of throwing if super.clone fails, so callers should allow for a
            // null result.
            return (DeviceProductBean) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }
}
