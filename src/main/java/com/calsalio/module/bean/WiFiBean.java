/*
 * Serializable holder for a Wi-Fi network's SSID and password, plus an optional payload of type T,
 * set through constructors or setters.
 */
package com.calsalio.module.bean;

import android.net.wifi.ScanResult;

import java.io.Serializable;

/**
 * 功能：wifi载体
 */

public class WiFiBean<T> implements Serializable {
    private String ssid;
    private String password;
    private T data;

    public void setScanResult (ScanResult result) {
    }


    public String getSsid ( ) {
        return ssid;
    }

    public void setSsid (String ssid) {
        this.ssid = ssid;
    }

    public String getPassword ( ) {
        return password;
    }

    public void setPassword (String password) {
        this.password = password;
    }

    public T getData ( ) {
        return data;
    }

    public void setData (T data) {
        this.data = data;
    }

    /**
     * Calls toString on data, so the payload's own format appears inside the braces, and a missing
     * payload prints as null.
     */
    @Override
    public String toString ( ) {
        return "WiFiBean{" +
                "ssid='" + ssid + '\'' +
                ", password='" + password + '\'' +
                ", data=" + data +
                '}';
    }

    public WiFiBean ( ) {

    }

    /**
     * The shorter constructors leave password null until setPassword is called, and data stays
     * null in every constructor.
     */
    public WiFiBean ( String ssid ) {
        this.ssid = ssid;
    }

    public WiFiBean ( String ssid, String password ) {
        this.ssid = ssid;
        this.password = password;
    }

    public WiFiBean ( String ssid, String password, ScanResult result ) {
        this.ssid = ssid;
        this.password = password;
    }
}
