/*
 * ActiveAndroid model stored in table wifi_db that records a Wi-Fi network's bssid, ssid and
 * password, one row per bssid.
 */
package com.calsalio.bind.logic.bean;

import com.activeandroid.annotation.Column;

import com.activeandroid.Model;
import com.activeandroid.annotation.Table;

import java.io.Serializable;

/**
 * <p/>
 * Description：用于记录连接过的wifi名称密码等信息
 */
@Table(name = "wifi_db")
public class SSidInfoBean extends Model implements Serializable {


    /**
     * Because the bssid column is unique with REPLACE on conflict, saving a second bean with the
     * same bssid overwrites the earlier row instead of adding one.
     */
    @Column(name = "bssid", onUniqueConflict = Column.ConflictAction.REPLACE, unique = true)
    private String bssid;

    /**
     * ssid
     */
    @Column
    private String ssid;

    /**
     * 密码
     */
    @Column
    private String pass;


    /**
     * The no-argument constructor lets ActiveAndroid build instances from query rows.
     */
    public SSidInfoBean() {
    }

    public SSidInfoBean(String bssid, String ssid, String pass) {
        this.bssid = bssid;
        this.ssid = ssid;
        this.pass = pass;
    }

    /**
     * This constructor leaves bssid null, so a row saved from it has no value in the unique key
     * column.
     */
    public SSidInfoBean(String ssid, String pass) {
        this.ssid = ssid;
        this.pass = pass;
    }

    public String getBssid() {
        return bssid;
    }

    public String getPass() {
        return pass;
    }

    public String getSsid() {
        return ssid;
    }

    public void setBssid(String bssid) {
        this.bssid = bssid;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    @Override
    public String toString() {
        return "SSidInfoBean{" +
                "ssid='" + ssid + '\'' +
                ", bssid='" + bssid + '\'' +
                ", pass='" + pass + '\'' +
                '}';
    }
}
