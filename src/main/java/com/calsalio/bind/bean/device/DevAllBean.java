/*
 * Keeps a process-wide cached row of the ActiveAndroid table devallbean in the static data field,
 * which both getData overloads fill and share. getData() takes any row, while getData(userId)
 * takes a row matching that user and the app's APPID and reloads when the cached row does not
 * match. The device type list is not a column and is loaded lazily from DevTypeIdBean rows.
 * clear() empties this table and three related tables, then drops the cache so the next getData
 * call queries again.
 */
package com.calsalio.bind.bean.device;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.calsalio.basic.constact.AppConstant;

import java.io.Serializable;
import java.util.List;

@Table(name = "devallbean")
public class DevAllBean extends Model implements Serializable {
    /**
     * Not a column, so saving this bean does not store the list; its contents live in
     * DevTypeIdBean rows.
     */
    private List<DevTypeIdBean> deviceTypeVos;
    @Column
    private int dataVersion;
    @Column
    private String userId;
    @Column
    private String appId;
    public static DevAllBean data;

    public static DevAllBean getData() {
        if (null == data) {
            synchronized (DevAllBean.class) {
                if (null == data) {
                    // Any query failure is swallowed and leaves data unchanged, and executeSingle
                    // gives null when no row matches, so callers have to handle a null result.
                    try {
                        Select select = new Select();
                        data = select.from(DevAllBean.class).orderBy("RANDOM()").executeSingle();
                    } catch (Exception e) {

                    }
                }
            }
        }
        return data;
    }
    /**
     * This shares the cache with getData(). When the cached row belongs to another user or app,
     * it queries again and replaces the cache.
     */
    public static DevAllBean getData(String userId) {
        if (null == data || !isFor(data, userId)) {
            synchronized (DevAllBean.class) {
                // Checked again inside the lock so a thread that waited does not repeat a query
                // another thread already ran; a null userId never passes isFor, so getData(null)
                // queries on every call.
                if (null == data || !isFor(data, userId)) {
                    try {
                        Select select = new Select();
                        data = select.from(DevAllBean.class).where("userId = ?", userId).where("appId = ?", AppConstant.APPID).orderBy("RANDOM()").executeSingle();
                    } catch (Exception e) {

                    }
                }
            }
        }
        return data;
    }


    private List<DevTypeIdBean> items() {
        // Selects the DevTypeIdBean rows whose devallbean column holds this row's id.
        return getMany(DevTypeIdBean.class, "devallbean");
    }

    private static boolean isFor(DevAllBean bean, String userId) {
        return userId != null && userId.equals(bean.userId)
                && String.valueOf(AppConstant.APPID).equals(bean.appId);
    }

    public void clear() {
        // Deletes every row of all four tables, not only this bean's, removing products, brands
        // and type rows before the rows they point at.
        new Delete().from(DevProductBean.class).execute();
        new Delete().from(DevBrandBean.class).execute();
        new Delete().from(DevTypeIdBean.class).execute();
        new Delete().from(DevAllBean.class).execute();
        data = null;
    }

    public String getAppId() {
        return appId;
    }

    public int getDataVersion() {
        return dataVersion;
    }

    public List<DevTypeIdBean> getDeviceTypeVos() {
        if (deviceTypeVos == null)
            deviceTypeVos = items();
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

    public void setDeviceTypeVos(List<DevTypeIdBean> deviceTypeVos) {
        this.deviceTypeVos = deviceTypeVos;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "DevAllBean{" +
                "deviceTypeVos=" + deviceTypeVos +
                ", dataVersion=" + dataVersion +
                ", userId='" + userId + '\'' +
                ", appId='" + appId + '\'' +
                '}';
    }
}
