/*
 * Maps one row of the ActiveAndroid table devbrandbean: a brand's scalar columns plus a reference
 * to its DevTypeIdBean row. Products are not a column. getProduct loads the DevProductBean rows
 * that point at this brand on first use and caches them, while products() queries on every call.
 */
package com.calsalio.bind.bean.device;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;
import java.util.List;

@Table(name = "devbrandbean")
public class DevBrandBean extends Model implements Serializable {
    /**
     * ActiveAndroid stores a Model-typed field as the referenced row's id, here under the column
     * name devTypeIdBean.
     */
    @Column(name = "devTypeIdBean")
    private DevTypeIdBean devTypeIdBean;
    @Column
    private int brandId;
    @Column
    private int developerId;
        @Column
    private String fullName;
        @Column
    private String shortName;
        @Column
    private String logo;
        @Column
    private long createTime;
        @Column
    private long modifyTime;
        @Column
    private int deviceTypeId;

    /**
     * Not a column: it holds either a list given to setProduct or the result of the first
     * getProduct lookup, and it is never written to the database.
     */
    private List<DevProductBean> product;

    public int getBrandId() {
        return brandId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public DevTypeIdBean getDevTypeIdBean() {
        return devTypeIdBean;
    }

    public int getDeveloperId() {
        return developerId;
    }

    public int getDeviceTypeId() {
        return deviceTypeId;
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

    public List<DevProductBean> getProduct() {
        // The query runs only while the cache is null; once any list is held, even an empty one,
        // rows added later for this brand are not seen until setProduct replaces it.
        if (product == null)
            product = products();
        return product;
    }

    public String getShortName() {
        return shortName;
    }

    public List<DevProductBean> products() {
        // Matches DevProductBean rows whose devbrandbean column equals this row's id, and leaves
        // the cached product list untouched.
        return getMany(DevProductBean.class, "devbrandbean");
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDevTypeIdBean(DevTypeIdBean devTypeIdBean) {
        this.devTypeIdBean = devTypeIdBean;
    }

    public void setDeveloperId(int developerId) {
        this.developerId = developerId;
    }

    public void setDeviceTypeId(int deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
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

    public void setProduct(List<DevProductBean> product) {
        this.product = product;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    @Override
    public String toString() {
        // Prints product as it stands, so it shows null unless getProduct or setProduct ran first;
        // devTypeIdBean is not printed.
        return "DevBrandBean{" +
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
