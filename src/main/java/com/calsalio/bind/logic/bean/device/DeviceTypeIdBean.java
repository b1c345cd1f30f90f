/*
 * Describes one device type as an ActiveAndroid row in the devicetypeidbean table, and uses
 * showType to decide whether the type is presented through brands or directly through products. A
 * showType of 1 or 3 means brands are shown, and 2 or 3 means merged, so 3 sets both. getBrand and
 * getProduct each load their list lazily from the database, each only in its own showType case, by
 * calling getMany on the deviceTypeIdBean column of the child table. A list given through a setter
 * is returned as is.
 */
package com.calsalio.bind.logic.bean.device;

import com.activeandroid.annotation.Column;

import com.activeandroid.Model;
import com.activeandroid.annotation.Table;

import java.io.Serializable;
import java.util.List;

/**
 * 设备类型描述数据
 */
@Table(name = "devicetypeidbean")
public class DeviceTypeIdBean extends Model implements Serializable {
    @Column
    private long createTime;
    /**
     * Linked DeviceAllDataBean row, stored as a reference column.
     */
    @Column(name = "deviceAllDataBean")
    private DeviceAllDataBean deviceAllDataBean;
    @Column
    private String deviceIcon;
    @Column
    private int deviceTypeId;
    @Column
    private String deviceTypeName;
    /**
     * Not persisted, so it starts false on every row loaded from the table.
     */
    private boolean isExpanded;
    @Column
    private long modifyTime;
    /**
     * Caches for getBrand and getProduct. They are not columns and are filled only by those
     * getters or by the setters.
     */
    private List<DeviceBrandBean> brand;
    private List<DeviceProductBean> product;
    @Column
    private int showType;

    /**
     * Runs a fresh query on each call for DeviceBrandBean rows whose deviceTypeIdBean column
     * points at this row.
     */
    public List<DeviceBrandBean> brands() {
        return getMany(DeviceBrandBean.class, "deviceTypeIdBean");
    }

    public List<DeviceBrandBean> getBrand() {
        // A null cache is loaded once when showType is 1 or 3; otherwise it stays null and is
        // checked again on each call. An empty query result is cached too, so rows added later are
        // not seen.
        if (this.brand == null) {
            int showType = this.showType;
            if (showType == 1 || showType == 3) {
                this.brand = brands();
            }
        }
        return this.brand;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public DeviceAllDataBean getDeviceAllDataBean() {
        return this.deviceAllDataBean;
    }

    public String getDeviceIcon() {
        return this.deviceIcon;
    }

    public int getDeviceTypeId() {
        return this.deviceTypeId;
    }

    public String getDeviceTypeName() {
        return this.deviceTypeName;
    }

    public long getModifyTime() {
        return this.modifyTime;
    }

    public List<DeviceProductBean> getProduct() {
        if (this.product == null) {
            int showType = this.showType;
            // This is the opposite of getBrand's case: products load for any showType other than 1
            // and 3. With showType 3, this returns null unless setProduct was called.
            if (showType != 1 && showType != 3) {
                this.product = products();
            }
        }
        return this.product;
    }

    public int getShowType() {
        return this.showType;
    }

    public boolean isExpanded() {
        return this.isExpanded;
    }

    /**
     * For example, showType 3 gives isMerge true and isShowBrand true, while 2 gives only isMerge.
     */
    public boolean isMerge() {
        int showType = this.showType;
        return showType == 2 || showType == 3;
    }

    public boolean isShowBrand() {
        int showType = this.showType;
        return showType == 1 || showType == 3;
    }

    public List<DeviceProductBean> products() {
        return getMany(DeviceProductBean.class, "deviceTypeIdBean");
    }

    public void setBrand(List<DeviceBrandBean> brand) {
        this.brand = brand;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDeviceAllDataBean(DeviceAllDataBean deviceAllDataBean) {
        this.deviceAllDataBean = deviceAllDataBean;
    }

    public void setDeviceIcon(String deviceIcon) {
        this.deviceIcon = deviceIcon;
    }

    public void setDeviceTypeId(int deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }

    public void setDeviceTypeName(String deviceTypeName) {
        this.deviceTypeName = deviceTypeName;
    }

    public void setIsExpanded(boolean isExpanded) {
        this.isExpanded = isExpanded;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setProduct(List<DeviceProductBean> product) {
        this.product = product;
    }

    /**
     * Changing showType does not clear a list that is already cached, so getBrand and getProduct
     * may still return lists chosen under the old value.
     */
    public void setShowType(int showType) {
        this.showType = showType;
    }

    /**
     * Reads fields directly and leaves out the brand and product lists and the linked data row, so
     * printing never triggers the lazy database loads.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("DeviceTypeIdBean{showType=");
        sb.append(this.showType);
        sb.append(", deviceTypeId=");
        sb.append(this.deviceTypeId);
        sb.append(", deviceTypeName='");
        sb.append(this.deviceTypeName);
        sb.append('\'');
        sb.append(", deviceIcon='");
        sb.append(this.deviceIcon);
        sb.append('\'');
        sb.append(", createTime=");
        sb.append(this.createTime);
        sb.append(", modifyTime=");
        sb.append(this.modifyTime);
        sb.append(", isExpanded=");
        sb.append(this.isExpanded);
        sb.append('}');
        return sb.toString();
    }
}
