package com.calsalio.bind.logic.bean.device;

import com.activeandroid.annotation.Column;
import com.calsalio.basic.constact.AppConstant;

import g.a.d_2;
import g.a.f.a;
import g.a.g.b_2;
import g.a.g.c_2;

import java.io.Serializable;
import java.util.List;

/**
 * <p/>
 * Description：所有设备的数据桶
 */
@a(name = "bindalldata")
public class DeviceAllDataBean extends d_2 implements Serializable {

    @Column
    private String userId;
    @Column
    private String appId;
    @Column
    private int dataVersion;
    private List<DeviceTypeIdBean> deviceTypeVos;

    /**
     * One cached instance per process, shared by both getData overloads. Only clear() resets it to
     * null.
     */
    private static DeviceAllDataBean data;

    /**
     * Double-checked lazy load. Any exception is swallowed and data stays null, so this returns
     * null and the next call tries again.
     */
    public static DeviceAllDataBean getData() {
        if (data == null) {
            synchronized (DeviceAllDataBean.class) {
                if (data == null) {
                    try {
                        b_2 from = new b_2(DeviceAllDataBean.class, new c_2());
                        from.e = "RANDOM()";
                        data = (DeviceAllDataBean) from.c();
                    } catch (Exception e) {

                    }
                }
            }
        }
        return data;
    }

    /**
     * user only matters on the first load. Once data is set, this returns the cached object
     * whatever user is passed.
     */
    public static DeviceAllDataBean getData(String user) {
        if (data == null) {
            synchronized (DeviceAllDataBean.class) {
                if (data == null) {
                    try {
                        b_2 from = new b_2(DeviceAllDataBean.class, new c_2());
                        from.e("userId = ?", user);
                        from.e("appId = ?", AppConstant.APPID);
                        from.e = "RANDOM()";
                        data = (DeviceAllDataBean) from.c();
                    } catch (Exception e) {

                    }
                }
            }
        }
        return data;
    }

    /**
     * Ends by nulling the cache, so the next getData call loads afresh instead of returning the
     * old object.
     */
    public void clear() {
        new b_2(DeviceProductBean.class, new g.a.g.a()).b();
        new b_2(DeviceBrandBean.class, new g.a.g.a()).b();
        new b_2(DeviceTypeIdBean.class, new g.a.g.a()).b();
        new b_2(DeviceAllDataBean.class, new g.a.g.a()).b();
        data = null;
    }

    /**
     * The link column is passed by name as a string, so a rename is not caught at compile time.
     */
    private List<DeviceTypeIdBean> items() {
        return getMany(DeviceTypeIdBean.class, "deviceAllDataBean");
    }

    public String getAppId() {
        return appId;
    }

    public int getDataVersion() {
        return dataVersion;
    }

    /**
     * Loads on first call and then keeps the list. A list given through the setter, even an empty
     * one, stops the load; passing null makes the next call load again.
     */
    public List<DeviceTypeIdBean> getDeviceTypeVos() {
        if (deviceTypeVos == null) {
            deviceTypeVos = items();
        }
        return deviceTypeVos;
    }

    public String getUserId() {
        return userId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setDataVersion(int dataVersion) {
        this.dataVersion = dataVersion;
    }

    public void setDeviceTypeVos(List<DeviceTypeIdBean> deviceTypeVos) {
        this.deviceTypeVos = deviceTypeVos;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Prints the deviceTypeVos field directly, so it shows null when the list hasn't been
        // loaded yet. No load is triggered.
        return "DeviceAllDataBean{" +
                "deviceTypeVos=" + deviceTypeVos +
                ", dataVersion=" + dataVersion +
                ", userId='" + userId + '\'' +
                ", appId='" + appId + '\'' +
                '}';
    }

}
