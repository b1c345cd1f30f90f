/*
 * Maps one row of the ActiveAndroid table devhotproductbean and also carries in-memory fields for
 * a device found at run time, such as address, ip, port, signal, ScanResult and bind state. Those
 * fields have no @Column, so a save and reload loses them. A static list caches every row;
 * getDeviceHotTypes loads it once in random order, and setHotDevices can replace it. compareTo
 * orders beans by bind state alone, and clone makes a shallow copy.
 */
package com.calsalio.bind.bean.device;

import android.net.wifi.ScanResult;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.io.Serializable;
import java.util.List;

@Table(name = "devhotproductbean")
public class DevHotProductBean extends Model implements Serializable,Cloneable,Comparable {
    @Column
    private String appId;
    @Column
    private int bindType;
    /**
     * Not a column, so every bean loaded from the table starts with brandId 1 until setBrandId
     * runs.
     */
    private int brandId = 1;
    @Column
    private String createTime;
    @Column
    private int mode;
    @Column
    private int status;
    @Column
    private int isCombine;
    @Column
    private int mergeComm;
    @Column
    private int devSubKeyId;
    @Column
    private int developerId;
    private String deviceId;
    @Column
    private String deviceKey;
    private boolean isBind;
    private String deviceMacAddr;
    @Column
    private int deviceSubtypeId;
    @Column
    private int deviceTypeId;
    @Column
    private String hotId;
    @Column
    private int moduleId;
    private String ip;
    @Column
    private long modifyTime;
    @Column
    private String orderNum;
    @Column
    private String productName;
    @Column
    private String productIcon;
    private int port;
    private int protocolVersion;
    @Column
    private String productCode;
    @Column
    private int productVersion;
    @Column
    private int productId;
    @Column
    private String remark;
    private int signal;
    private ScanResult scanResult;
    /**
     * Shared by all instances and callers; null means the rows have not been loaded yet.
     */
    private static List<DevHotProductBean> hotDevices;

    public static List<DevHotProductBean> getDeviceHotTypes() {
        if (null == DevHotProductBean.hotDevices) {
            synchronized (DevHotProductBean.class) {
                if (null == DevHotProductBean.hotDevices) {
                    // There is no exception handling here, so a query failure reaches the caller
                    // and leaves the cache null, and the next call tries again.
                    Select select = new Select();
                    // Any non-null result, including an empty list, stays cached until
                    // setHotDevices replaces it; setHotDevices(null) makes the next call query
                    // again.
                    hotDevices = select.from(DevHotProductBean.class).orderBy("RANDOM()").execute();
                }
            }
        }

        return hotDevices;
    }

    /**
     * Returns the cache without loading it, so this gives null before the first getDeviceHotTypes
     * call unless setHotDevices ran.
     */
    public static List<DevHotProductBean> getHotDevices() {
        return hotDevices;
    }

    public static void setHotDevices(List<DevHotProductBean> hotDevices) {
        DevHotProductBean.hotDevices = hotDevices;
    }

    /**
     * Only the bind state is looked at: 0 when both beans have the same state, -1 when only the
     * other bean is bound, 1 otherwise. An argument of any other type throws ClassCastException.
     */
    @Override
    public int compareTo(Object o) {
        // Sorting with Collections.sort puts unbound beans before bound ones and keeps equal beans
        // in their existing order, because that sort is stable; a null argument throws
        // NullPointerException.
        if (isBind == ((DevHotProductBean) o).isBind()) {
            return 0;
        } else if (((DevHotProductBean) o).isBind()) {
            return -1;
        } else {
            return 1;
        }
    }


    public String getAppId() {
        return appId;
    }

    public int getBindType() {
        return bindType;
    }

    public int getBrandId() {
        return brandId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDevSubKeyId() {
        return devSubKeyId;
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
        // Normalizes in place by rewriting the field itself, so a later save stores the reduced
        // value. For example, 12345 becomes 1345 after this step and 345 after the next; 2500
        // becomes 500; 11000 skips this test and becomes 0; 1000 and below, negatives included,
        // come back unchanged. After one call the value is at most 1000, so later calls return the
        // same result.
        if (deviceSubtypeId > 11000)
            deviceSubtypeId -= 11000;
        if (deviceSubtypeId > 1000)
            deviceSubtypeId %= 1000;
        return deviceSubtypeId;
    }

    public int getDeviceTypeId() {
        return deviceTypeId;
    }

    public String getHotId() {
        return hotId;
    }

    public String getIp() {
        return ip;
    }

    public int getIsCombine() {
        return isCombine;
    }

    public int getMergeComm() {
        return mergeComm;
    }

    public int getMode() {
        return mode;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public int getModuleId() {
        return moduleId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public int getPort() {
        return port;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProductIcon() {
        return productIcon;
    }

    public int getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public int getProductVersion() {
        return productVersion;
    }

    public int getProtocolVersion() {
        return protocolVersion;
    }

    public String getRemark() {
        return remark;
    }

    public ScanResult getScanResult() {
        return scanResult;
    }

    public int getSignal() {
        return signal;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Read by compareTo; it is set only through setIsBind and never from the table, so beans
     * loaded from the database start unbound.
     */
    public boolean isBind() {
        return isBind;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setBindType(int bindType) {
        this.bindType = bindType;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDevSubKeyId(int devSubKeyId) {
        this.devSubKeyId = devSubKeyId;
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

    public void setHotId(String hotId) {
        this.hotId = hotId;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setIsBind(boolean isBind) {
        this.isBind = isBind;
    }

    public void setIsCombine(int isCombine) {
        this.isCombine = isCombine;
    }

    public void setMergeComm(int mergeComm) {
        this.mergeComm = mergeComm;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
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

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setScanResult(ScanResult scanResult) {
        this.scanResult = scanResult;
    }

    public void setSignal(int signal) {
        this.signal = signal;
    }

    public void setStatus(int status) {
        this.status = status;
    }


    @Override
    public DevHotProductBean clone() {
        DevHotProductBean devHotProductBean = null;
        try {
            // Object.clone copies every field, including the inherited Model state, so the copy
            // shares the same ScanResult and String references as the original.
            devHotProductBean = (DevHotProductBean) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        return devHotProductBean;
    }
}
