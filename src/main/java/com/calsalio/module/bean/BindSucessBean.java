/*
 * Serializable holder for a device ID and a user key that is filled through its setters and read
 * through its getters; both fields stay null until they are set.
 */
package com.calsalio.module.bean;

import java.io.Serializable;

public class BindSucessBean implements Serializable {

    /**
     * 设备ID
     */
    private String deviceId;

    /**
     * 用户key
     */
    private String userKey;


    public String getDeviceId ( ) {
        return deviceId;
    }

    public String getUserKey ( ) {
        return userKey;
    }

    public void setDeviceId (String deviceId) {
        this.deviceId = deviceId;
    }

    public void setUserKey (String userKey) {
        this.userKey = userKey;
    }


    /**
     * Each value is wrapped in quotes, so a field that was never set prints as 'null' inside them.
     */
    @Override
    public String toString () {
        return "BindSucessBean{" +
                "deviceId='" + deviceId + '\'' +
                ", userKey='" + userKey + '\'' +
                '}';
    }
}
