/*
 * ActiveAndroid model for table devicebrandbean describing one brand: ids, names, logo, create and
 * modify times, and the device type it belongs to. It links to its parent DeviceTypeIdBean through
 * the deviceTypeIdBean column. Its products are DeviceProductBean rows whose deviceBrandBean
 * column points back to it. The product list is loaded lazily on the first getProduct call and
 * then kept in memory.
 */
package com.calsalio.bind.logic.bean.device;

import com.activeandroid.annotation.Column;

import com.activeandroid.Model;
import com.activeandroid.annotation.Table;

import java.io.Serializable;
import java.util.List;

@Table(name = "devicebrandbean")
public class DeviceBrandBean extends Model implements Serializable {
    /**
     * 品牌id
     */
    @Column
    private int brandId;
    /**
     * 厂商id
     */
    @Column
    private int developerId;
    /**
     * 全称
     */
    @Column
    private String fullName;
    /**
     * 简称
     */
    @Column
    private String shortName;
    /**
     * logo
     */
    @Column
    private String logo;
    /**
     * 创建时间
     */
    @Column
    private long createTime;
    /**
     * 修改时间
     */
    @Column
    private long modifyTime;
    /**
     * 产品类型id
     */
    @Column
    private int deviceTypeId;
    /**
     * Not a column; the list is never saved with the brand and is filled either by setProduct or
     * by the first getProduct call.
     */
    private List<DeviceProductBean> product;

    /**
     * Stored as a reference column named deviceTypeIdBean, this holds the parent type row,
     * separate from the plain deviceTypeId int above; nothing keeps the two in step.
     */
    @Column(name = "deviceTypeIdBean")
    private DeviceTypeIdBean deviceTypeIdBean;

    public int getBrandId() {
        return brandId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getDeveloperId() {
        return developerId;
    }

    public int getDeviceTypeId() {
        return deviceTypeId;
    }

    public DeviceTypeIdBean getDeviceTypeIdBean() {
        return deviceTypeIdBean;
    }

    public String getFullName() {
        return fullName;
    }

    public String getLogo() {
        return logo;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public List<DeviceProductBean> getProduct() {
        // Queries only while the field is null, so after a first load or a setProduct call,
        // products saved later are not seen.
        if (product == null) {
            product = products();
        }
        return product;
    }

    /**
     * Runs a fresh query on every call, unlike getProduct, which caches the result.
     */
    public List<DeviceProductBean> products() {
        return getMany(DeviceProductBean.class, "deviceBrandBean");
    }

    public String getShortName() {
        return shortName;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDeveloperId(int developerId) {
        this.developerId = developerId;
    }

    public void setDeviceTypeId(int deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }

    public void setDeviceTypeIdBean(DeviceTypeIdBean deviceTypeIdBean) {
        this.deviceTypeIdBean = deviceTypeIdBean;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setProduct(List<DeviceProductBean> product) {
        this.product = product;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    @Override
    public String toString() {
        // Prints the cached product field as is, so it shows null unless getProduct or setProduct
        // ran first; the parent type reference is left out.
        return "DeviceBrandBean{" +
                "brandId=" + brandId +
                ", developerId=" + developerId +
                ", fullName='" + fullName + '\'' +
                ", shortName='" + shortName + '\'' +
                ", logo='" + logo + '\'' +
                ", createTime=" + createTime +
                ", modifyTime=" + modifyTime +
                ", deviceTypeId=" + deviceTypeId +
                ", product=" + product +
                '}';
    }
}
