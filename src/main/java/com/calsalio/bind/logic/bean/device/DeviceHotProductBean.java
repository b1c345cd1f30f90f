/*
 * ActiveAndroid model for table devicehotproductbean describing a product offered for pairing,
 * combining stored catalogue fields with runtime scan data. Fields marked @Column persist, while
 * protocolVersion, bind state, brand id, scan result, MAC, ip, port, device id, signal, bind mode
 * and the BLE broadcast data live only in memory. A static list caches all rows; it is loaded once
 * by getDeviceHotTypes or replaced by setHotDevices. compareTo orders on bind state alone, and
 * clone makes shallow copies.
 */
package com.calsalio.bind.logic.bean.device;

import android.net.wifi.ScanResult;

import com.activeandroid.annotation.Column;
import com.calsalio.bind.logic.api.bind.modules.ble.model.BelDetailBean;
import com.calsalio.bind.logic.constant.BindMode;

import com.activeandroid.Model;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.From;
import com.activeandroid.query.Select;

import java.io.Serializable;
import java.util.List;

@Table(name = "devicehotproductbean")
public class DeviceHotProductBean extends Model implements Comparable, Serializable, Cloneable {
    /**
     * 热点名称
     */
    @Column
    private String hotId;
    /**
     * app标识
     */
    @Column
    private String appId;
    /**
     * 商品id
     */
    @Column
    private int productId;
    /**
     * 产品类型
     */
    @Column
    private int deviceTypeId;
    /**
     * 设备子类型
     */
    @Column
    private int deviceSubtypeId;

    /**
     * 厂商id
     */
    @Column
    private int developerId;

    /**
     * 商品名称
     */
    @Column
    private String productName;

    // 子设备key id
    @Column
    private int devSubKeyId;
    // 是否合并设备的子设备
    @Column
    private int isCombine;
    // 合并父设备品牌ID
    @Column
    private int mergeComm;

    /**
     * 创建时间
     */
    @Column
    private String createTime;

    // 配网模组id
    @Column
    private int moduleId;
    /**
     * 更新时间
     */
    @Column
    private long modifyTime;
    /**
     * 产品code
     */
    @Column
    private String productCode;

    /**
     * 备注
     */
    @Column
    private String remark;
    /**
     * 排序字段
     */
    @Column
    private String orderNum;
    /**
     * 商品版本号
     */
    @Column
    private int productVersion;
    /**
     * 设备型号验证密钥
     */
    @Column
    private String deviceKey;

    /**
     * 产品图标
     */
    @Column
    private String productIcon;

    /**
     * 设备配网模式
     */
    @Column
    private int mode;
    /**
     * 设备绑定模式
     */
    @Column
    private int bindType;
    /**
     * status persists as a column while protocolVersion below does not, so protocolVersion reads 0
     * on any bean loaded from the table until it is set again.
     */
    @Column
    private int status;// 状态
    /**
     * 协议版本
     */
    private int protocolVersion;


    /**
     * Bind state is kept in memory only and starts false for every loaded row; compareTo reads it.
     */
    private boolean isBind;
    /**
     * Defaults to 1 for every new or loaded bean, since it is not a column.
     */
    private int brandId = 1;
    /**
     * Android Wi-Fi ScanResult attached at runtime; it is not stored.
     */
    private ScanResult scanResult;
    /**
     * 设备的mac address
     */
    private String deviceMacAddr;
    /**
     * 设备的ip
     */
    private String ip;
    /**
     * 端口
     */
    private int port;

    /**
     * 设备id
     */
    private String deviceId;

    /**
     * 信号强度
     */
    private int signal;

    /**
     * Starts as BindMode.NORMAL for each instance unless setBindMode changes it.
     */
    private BindMode bindMode = BindMode.NORMAL;

    /**
     * 蓝牙扫描到的广播数据
     */
    private BelDetailBean bleBean;

    /**
     * Shared across all instances; it is null until loaded or set, and the same list object is
     * handed to every caller.
     */
    private static List<DeviceHotProductBean> hotDevices;

    /**
     * Compares by isBind only: 0 if both match, -1 if only the argument is bound, otherwise 1.
     */
    @Override
    public int compareTo(Object o) {
        // The cast throws ClassCastException if o is not a DeviceHotProductBean, and a null o
        // throws NullPointerException at the isBind call.
        DeviceHotProductBean otherDevice = (DeviceHotProductBean) o;
        if (isBind == otherDevice.isBind()) {
            return 0;
        }
        // An ascending sort therefore places unbound devices before bound ones; two devices with
        // equal bind state compare as 0, so a stable sort such as Collections.sort keeps their
        // relative order.
        if (otherDevice.isBind()) {
            return -1;
        }
        return 1;
    }

    public static List<DeviceHotProductBean> getDeviceHotTypes() {
        // Double-checked lazy load: only a caller that finds the cache null queries the table,
        // fetching all rows in random order, and later calls get the cached list even if the rows
        // change.
        if (hotDevices == null) {
            synchronized (DeviceHotProductBean.class) {
                if (hotDevices == null) {
                    From from = new Select().from(DeviceHotProductBean.class);
                    from.orderBy("RANDOM()");
                    // execute returns the rows as a list, and with an empty table the cache holds
                    // an empty list rather than null, so no reload happens later.
                    hotDevices = from.execute();
                    return hotDevices;
                }
            }
        }
        return hotDevices;
    }

    /**
     * Returns the cache without loading, so it is null until getDeviceHotTypes or setHotDevices
     * has run.
     */
    public static List<DeviceHotProductBean> getHotDevices() {
        return hotDevices;
    }

    /**
     * Replaces the shared cache for all callers; passing null makes the next getDeviceHotTypes
     * reload from the table.
     */
    public static void setHotDevices(List<DeviceHotProductBean> hostDevices) {
        DeviceHotProductBean.hotDevices = hostDevices;
    }

    public String getAppId() {
        return appId;
    }

    public BindMode getBindMode() {
        return bindMode;
    }

    public int getBindType() {
        return bindType;
    }

    public BelDetailBean getBleBean() {
        return bleBean;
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
        // Folds a raw subtype into a small code and writes it back to the field: 11005 becomes 5,
        // 12345 becomes 1345 and then 345, 5005 becomes 5, and 11000 becomes 0.
        if (deviceSubtypeId > 11000) {
            deviceSubtypeId = deviceSubtypeId - 11000;
        }
        if (deviceSubtypeId > 1000) {
            deviceSubtypeId = deviceSubtypeId % 1000;
        }
        // The result is at most 1000, so a second call leaves it unchanged; if the bean is saved
        // afterwards, the column stores the reduced value.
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

    public boolean isBind() {
        return isBind;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setBindMode(BindMode bindMode) {
        this.bindMode = bindMode;
    }

    public void setBindType(int bindType) {
        this.bindType = bindType;
    }

    public void setBleBean(BelDetailBean bleBean) {
        this.bleBean = bleBean;
    }

    /**
     * Overrides the default of 1; like isBind, the value is lost when the bean is reloaded from
     * the table.
     */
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

    /**
     * Stores the raw value; folding happens only when getDeviceSubtypeId is read.
     */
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

    public void setIsBind(boolean bind) {
        isBind = bind;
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
    public DeviceHotProductBean clone() {
        // super.clone copies fields shallowly, so the copy shares scanResult, bleBean and other
        // references with the original.
        DeviceHotProductBean cloneDevice = null;
        try {
            cloneDevice = (DeviceHotProductBean) super.clone();
        } catch (CloneNotSupportedException e) {
            // On CloneNotSupportedException the stack trace is printed and null is returned, so
            // callers must handle a null copy.
            e.printStackTrace();
        }
        return cloneDevice;
    }
}
