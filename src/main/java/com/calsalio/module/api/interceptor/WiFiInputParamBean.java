/*
 * Immutable bundle of four values, set once in the constructor and read through public final
 * fields, with no getters or setters.
 */
package com.calsalio.module.api.interceptor;

import android.app.Activity;

/**
 * What a WiFiInterceptor is given: the module id, the screen, and the Wi-Fi the user entered.
 */
public class WiFiInputParamBean {
    public final int moduleId;
    public final Activity activity;
    public final String ssid;
    public final String password;

    public WiFiInputParamBean(int moduleId, Activity activity, String ssid, String password) {
        this.moduleId = moduleId;
        this.activity = activity;
        this.ssid = ssid;
        this.password = password;
    }
}
