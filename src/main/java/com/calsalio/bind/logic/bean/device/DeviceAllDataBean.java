/*
 * ActiveAndroid model for table bindalldata holding one user's device catalogue: user id, app id,
 * data version, and a list of DeviceTypeIdBean rows linked back to it. A static field caches one
 * loaded row. Either getData overload fills it from the database on first use and returns the same
 * object afterwards. clear wipes the four related tables and drops the cache, so the next getData
 * reloads.
 */
package com.calsalio.bind.logic.bean.device;

import com.activeandroid.annotation.Column;
import com.calsalio.basic.constact.AppConstant;

import com.activeandroid.Model;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.From;
import com.activeandroid.query.Select;

import java.io.Serializable;
import java.util.List;

/**
 * <p/>
 * Description：所有设备的数据桶
 */
@Table(name = "bindalldata")
public class DeviceAllDataBean extends Model implements Serializable {

    @Column
    private String userId;
    @Column
    private String appId;
    @Column
    private int dataVersion;
    /**
     * Not a column, so saving this bean does not store the list; the type rows are read back
     * through their deviceAllDataBean column.
     */
    private List<DeviceTypeIdBean> deviceTypeVos;

    private static DeviceAllDataBean data;

    public static DeviceAllDataBean getData() {
        if (data == null) {
            synchronized (DeviceAllDataBean.class) {
                if (data == null) {
                    try {
                        From from = new Select().from(DeviceAllDataBean.class);
                        // Random ordering with executeSingle returns one arbitrary row when
                        // several exist, and null when there are none.
                        from.orderBy("RANDOM()");
                        // Any exception is swallowed and leaves data null, so the next call tries
                        // the query again.
                        data = (DeviceAllDataBean) from.executeSingle();
                    } catch (Exception e) {

                    }
                }
            }
        }
        return data;
    }

    public static DeviceAllDataBean getData(String user) {
        // Once data is set, this returns it without querying, whatever user is passed.
        if (data == null) {
            synchronized (DeviceAllDataBean.class) {
                if (data == null) {
                    try {
                        From from = new Select().from(DeviceAllDataBean.class);
                        from.where("userId = ?", user);
                        from.where("appId = ?", AppConstant.APPID);
                        from.orderBy("RANDOM()");
                        data = (DeviceAllDataBean) from.executeSingle();
                    } catch (Exception e) {

                    }
                }
            }
        }
        return data;
    }

    public void clear() {
        new Delete().from(DeviceProductBean.class).execute();
        new Delete().from(DeviceBrandBean.class).execute();
        new Delete().from(DeviceTypeIdBean.class).execute();
        new Delete().from(DeviceAllDataBean.class).execute();
        // The cache is reset last, after the rows are gone, so a later getData queries the emptied
        // table instead of returning the old object.
        data = null;
    }

    private List<DeviceTypeIdBean> items() {
        return getMany(DeviceTypeIdBean.class, "deviceAllDataBean");
    }

    public String getAppId() {
        return appId;
    }

    public int getDataVersion() {
        return dataVersion;
    }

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
        return "DeviceAllDataBean{" +
                "deviceTypeVos=" + deviceTypeVos +
                ", dataVersion=" + dataVersion +
                ", userId='" + userId + '\'' +
                ", appId='" + appId + '\'' +
                '}';
    }

}
